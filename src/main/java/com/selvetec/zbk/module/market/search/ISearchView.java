/*
 * Lets the presenter reach the activity's hot-search grid and history list without depending on
 * the activity class.
 */
package com.selvetec.zbk.module.market.search;

import android.support.v7.widget.RecyclerView;

import com.selvetec.zbk.module.market.search_filter.NoScrollGridview;

public interface ISearchView {

    NoScrollGridview getHotSearchRv();

    RecyclerView getSearchHistoryRv();
}

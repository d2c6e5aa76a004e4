package com.selvetec.zbk.module.market.search_result;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selvetec.zbk.module.base.IBaseView;

/**
 * Views the presenter drives: the result list and its refresh layout.
 */
public interface IMarketSearchResultView extends IBaseView {

    RecyclerView getMarketItemFragmentRvData();

    BGARefreshLayout getMarketItemFragmentRefreshLayout();

    /**
     * Gives back the page number of a load-more that failed, so the next one asks for it again.
     */
    void onLoadMoreFailed();
}

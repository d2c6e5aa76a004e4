package com.selvetec.zbk.module.market.main;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selvetec.zbk.module.base.IBaseView;

/**
 * Description：产品规划item页面
 */

public interface IItemMarketFragmentView extends IBaseView {
    /**
     * The presenter attaches its adapter to this list.
     */
    RecyclerView getMarketItemFragmentRvData();

    /**
     * The presenter ends refresh and load-more on this layout.
     */
    BGARefreshLayout getMarketItemFragmentRefreshLayout();

    /**
     * Gives back the page number of a load-more that failed, so the next one asks for it again.
     */
    void onLoadMoreFailed();
}

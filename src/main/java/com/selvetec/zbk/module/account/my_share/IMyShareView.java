package com.selvetec.zbk.module.account.my_share;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selvetec.zbk.module.base.IBaseView;

/**
 * Views the share presenter drives: the list and its refresh layout.
 */
public interface IMyShareView extends IBaseView {
    RecyclerView getItemMyShareRvData();

    BGARefreshLayout getItemMyShareRefreshLayout();

    /**
     * Gives back the page number of a load-more that failed, so the next one asks for it again.
     */
    void onLoadMoreFailed();
}

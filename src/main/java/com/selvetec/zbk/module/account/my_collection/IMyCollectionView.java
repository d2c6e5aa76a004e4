package com.selvetec.zbk.module.account.my_collection;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selvetec.zbk.module.base.IBaseView;

/**
 * Gives the presenter the list and its refresh layout.
 */
public interface IMyCollectionView extends IBaseView {

    RecyclerView getItemMyCollectionRvData();

    BGARefreshLayout getItemMyCollectionRefreshLayout();

    /**
     * Gives back the page number of a load-more that failed, so the next one asks for it again.
     */
    void onLoadMoreFailed();
}

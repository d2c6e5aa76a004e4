/*
 * Shows the user's collected items in a pull-to-refresh list. The user id is read from UserCache
 * in init, and then initData, pull refresh and load-more each ask the presenter for one page of
 * that user's collection. The view getters expose the list and the refresh layout, and
 * onLoadMoreFailed rolls back the load-more page counter.
 */
package com.selvetec.zbk.module.account.my_collection;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.selvetec.zbk.R;
import com.selvetec.zbk.module.base.MyBaseActivity;
import com.selvetec.zbk.module.cache.UserCache;
import com.selvetec.zbk.module.widget.Divider;

public class MyCollectionActivity extends MyBaseActivity<IMyCollectionView, MyCollectionPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, IMyCollectionView {
    @BindView(R.id.itemMyCollectionCodeRvData)
    RecyclerView mItemMyCollectionCodeRvData;
    @BindView(R.id.itemMyCollectionRefreshLayout)
    BGARefreshLayout mItemMyCollectionRefreshLayout;

    /**
     * mNewPageNumber is only ever 1 here; mMorePageNumber holds the last page requested by
     * load-more.
     */
    private int mNewPageNumber = 1;
    private int mMorePageNumber = 1;
    private String uid;

    @Override
    protected void init() {
        super.init();
        uid = UserCache.getUserID();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected MyCollectionPresenter createPresenter() {
        return new MyCollectionPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTitleBar.setTitle(R.string.my_collection_title);
        mItemMyCollectionRefreshLayout.setRefreshViewHolder(getBGAStickinessRefreshViewHolder());
    }

    @Override
    protected void initListener() {
        super.initListener();
        mItemMyCollectionRefreshLayout.setDelegate(this);
        mItemMyCollectionCodeRvData.addItemDecoration(new Divider(this));
        mItemMyCollectionCodeRvData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        super.initData();
        // The last argument is 1 for the first load, 2 for pull refresh and 3 for load-more, so
        // the presenter receives which of the three triggered the request.
        mPresenter.manageMyCollectionList(uid, mNewPageNumber + "", 1);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh resets both counters, so the next load-more asks for page 2.
        mNewPageNumber = 1;
        mMorePageNumber = 1;
        mPresenter.manageMyCollectionList(uid, mNewPageNumber + "", 2);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The counter is advanced before the request. From 1 it asks for page 2; if that fails,
        // onLoadMoreFailed brings it back to 1 so the next attempt asks for page 2 again. The
        // presenter's boolean is returned to the refresh layout as this delegate's result.
        mMorePageNumber++;
        return mPresenter.manageMyCollectionList(uid, mMorePageNumber + "", 3);
    }

    @Override
    public void onLoadMoreFailed() {
        mMorePageNumber--;
    }


    @Override
    public RecyclerView getItemMyCollectionRvData() {
        return mItemMyCollectionCodeRvData;
    }

    @Override
    public BGARefreshLayout getItemMyCollectionRefreshLayout() {
        return mItemMyCollectionRefreshLayout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On destroy, Glide's memory cache is cleared and a garbage collection is requested.
        Glide.get(this).clearMemory();
        System.gc();
    }
}

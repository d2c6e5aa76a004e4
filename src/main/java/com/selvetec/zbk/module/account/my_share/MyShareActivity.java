/*
 * Screen listing the user's shared items with pull-to-refresh and load-more, handing each request
 * to MySharePresenter as a page number and a mode. It keeps two page counters: mNewPageNumber for
 * the first load and refresh, and mMorePageNumber, which each load-more moves forward and a failed
 * load-more moves back through onLoadMoreFailed.
 */
package com.selvetec.zbk.module.account.my_share;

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

public class MyShareActivity extends MyBaseActivity<IMyShareView, MySharePresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, IMyShareView {

    @BindView(R.id.itemMyShareRvData)
    RecyclerView mItemMyShareRvData;
    @BindView(R.id.itemMyShareRefreshLayout)
    BGARefreshLayout mItemMyShareRefreshLayout;
    /**
     * Read once from UserCache and reused for every page request while the screen lives.
     */
    private String uid;
    /**
     * Stays 1 here, so the first load and every refresh ask for page 1.
     */
    private int mNewPageNumber = 1;
    /**
     * Page last asked for by load-more; a refresh resets it to 1 so the next load-more asks for
     * page 2.
     */
    private int mMorePageNumber = 1;

    @Override
    protected void init() {
        super.init();
        uid = UserCache.getUserID();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_share;
    }

    @Override
    protected MySharePresenter createPresenter() {
        return new MySharePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mTitleBar.setTitle(R.string.my_share_title);

        mItemMyShareRefreshLayout.setRefreshViewHolder(getBGAStickinessRefreshViewHolder());
    }

    @Override
    protected void initListener() {
        super.initListener();

        mItemMyShareRefreshLayout.setDelegate(this);

        mItemMyShareRvData.addItemDecoration(new Divider(this));
        mItemMyShareRvData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        super.initData();

        // Mode 1 shows the loading view and fills the list from page 1.
        mPresenter.manageMyShareList(uid, "" + mNewPageNumber, 1);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mNewPageNumber = 1;
        mMorePageNumber = 1;

        mPresenter.manageMyShareList(uid, "" + mNewPageNumber, 2);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Incremented before the call so the request names the next page. The presenter's false,
        // meaning no new rows, goes straight back to the refresh layout as its answer.
        mMorePageNumber++;
        return mPresenter.manageMyShareList(uid, "" + mMorePageNumber, 3);
    }

    @Override
    public void onLoadMoreFailed() {
        // The presenter calls this when a load-more request fails, so the same page number is
        // asked for again next time.
        mMorePageNumber--;
    }

    @Override
    public RecyclerView getItemMyShareRvData() {
        return mItemMyShareRvData;
    }

    @Override
    public BGARefreshLayout getItemMyShareRefreshLayout() {
        return mItemMyShareRefreshLayout;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Empties Glide's in-memory image cache and asks the VM to run garbage collection as the
        // screen goes away.
        Glide.get(this).clearMemory();
        System.gc();
    }
}

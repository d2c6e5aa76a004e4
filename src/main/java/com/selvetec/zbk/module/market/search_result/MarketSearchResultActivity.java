/*
 * Shows product results in a two-column grid with pull-to-refresh and load-more, for either a
 * search text or a date text read from the launching intent. It only keeps page numbers and passes
 * each request to the presenter with a mode code: 1 for the first load, 2 for a refresh and 3 for
 * a load-more. The presenter fills the list and ends the refresh animations through the view
 * accessors. A failed load-more calls back onLoadMoreFailed, which steps the page counter back.
 */
package com.selvetec.zbk.module.market.search_result;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.selvetec.zbk.R;
import com.selvetec.zbk.app.AppConst;
import com.selvetec.zbk.module.base.MyBaseActivity;
import com.selvetec.zbk.module.cache.UserCache;

/*********************
 * 搜索结果显示
 *********************/
public class MarketSearchResultActivity extends MyBaseActivity<IMarketSearchResultView, MarketSearchResultPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, IMarketSearchResultView {

    @BindView(R.id.marketItemFragmentRvData)
    RecyclerView mMarketItemFragmentRvData;
    @BindView(R.id.marketItemFragmentRefreshLayout)
    BGARefreshLayout mMarketItemFragmentRefreshLayout;


    /**
     * A refresh always asks for page 1. The load-more counter is raised before each request and is
     * reset to 1 by a refresh.
     */
    private int mNewPageNumber = 1;
    private int mMorePageNumber = 1;

    private String uid;


    private String searchText;

    private String dataText;


    @Override
    protected MarketSearchResultPresenter createPresenter() {
        return new MarketSearchResultPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_item_fragment;
    }

    @Override
    protected void init() {
        super.init();
        uid = UserCache.getUserID();
        searchText = getIntent().getStringExtra(AppConst.MARKET_SEARCH_TEXT_KEY);
        dataText = getIntent().getStringExtra(AppConst.MARKET_SEARCH_DATE_KEY);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mMarketItemFragmentRefreshLayout.setDelegate(this);
        mMarketItemFragmentRvData.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mMarketItemFragmentRefreshLayout.setRefreshViewHolder(getBGAStickinessRefreshViewHolder());
        // 显示当前搜索项
        if(!TextUtils.isEmpty(searchText)) {
            mTitleBar.setTitle(searchText + "--搜索结果");
        }
        if(!TextUtils.isEmpty(dataText)) {
            mTitleBar.setTitle(dataText);
        }
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        super.initData();
        // If both extras are set, both first-load requests are sent and both fill the same list.
        if(!TextUtils.isEmpty(searchText)) {
            mPresenter.proProductSearch(searchText, "" + mNewPageNumber, uid, 1);
        }
        if(!TextUtils.isEmpty(dataText)) {
            mPresenter.proProductData(dataText, "" + mNewPageNumber, uid, 1);
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mNewPageNumber = 1;
        mMorePageNumber = 1;
        if(!TextUtils.isEmpty(searchText)) {
            mPresenter.proProductSearch(searchText, "" + mNewPageNumber, uid, 2);
        }
        if(!TextUtils.isEmpty(dataText)) {
            mPresenter.proProductData(dataText, "" + mNewPageNumber, uid, 2);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The counter is raised before the request, so the first load-more asks for page 2. Here
        // the search text takes precedence over the date text, and the presenter's result, false
        // when it finds no more data, is handed back to the refresh layout.
        mMorePageNumber += 1;
        if(!TextUtils.isEmpty(searchText)) {
            return mPresenter.proProductSearch(searchText, "" + mMorePageNumber, uid, 3);
        }
        if(!TextUtils.isEmpty(dataText)) {
            return mPresenter.proProductData(dataText, "" + mMorePageNumber, uid, 3);
        }
        return false;
    }

    @Override
    public void onLoadMoreFailed() {
        // Undoes the increment made in onBGARefreshLayoutBeginLoadingMore, so the next load-more
        // asks for the same page again.
        mMorePageNumber--;
    }

    @Override
    public RecyclerView getMarketItemFragmentRvData() {
        return mMarketItemFragmentRvData;
    }

    @Override
    public BGARefreshLayout getMarketItemFragmentRefreshLayout() {
        return mMarketItemFragmentRefreshLayout;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears Glide's in-memory image cache when the screen is destroyed.
        Glide.get(this).clearMemory();
        System.gc();
    }
}

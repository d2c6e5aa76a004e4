/*
 * Loads one page of products for the fragment and puts them into a grid adapter created on first
 * use. isNewData chooses the mode: 1 for a first or tab-visible load with the loading indicator, 2
 * for pull-to-refresh, and 3 for load-more. Modes 1 and 2 replace the list and scroll to the top,
 * while mode 3 appends. arrCount keeps the list size at the last accepted load-more and blocks
 * another load-more when the list has not grown since. Row and share clicks are wired once,
 * together with the adapter, and open the product detail screen or start a share.
 */
package com.selvetec.zbk.module.market.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.selvetec.zbk.R;
import com.selvetec.zbk.api.MyRetrofitClient;
import com.selvetec.zbk.app.AppConst;
import com.selvetec.zbk.common.base.BaseActivity;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.base.MyBasePresenter;
import com.selvetec.zbk.module.cache.UserCache;
import com.selvetec.zbk.module.market.item_detail.ItemProductDetailActivity;
import com.selvetec.zbk.wxapi.WXShareUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：产品规划item数据请求
 *
 */

public class ItemMarketFragmentPresenter extends MyBasePresenter<IItemMarketFragmentView> {

    /**
     * Created on the first non-null response and then reused, so the RecyclerView's adapter is set
     * only once.
     */
    private ItemMarketFragmentAdapter mAdapter;
    /**
     * List size seen at the last accepted load-more; it is 0 after any full load or failed
     * load-more.
     */
    private int arrCount = 0;

    public ItemMarketFragmentPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Returns false only when a load-more is refused locally. Otherwise it returns true as soon as
     * the request is started, before any response.
     */
    public boolean proProductList(String fcid, String page, String uid, int isNewData) {
        if (isNewData == 1) {
            getView().showLoading();
        }

        // 重新加载第一页时重置已加载数量
        if (isNewData != 3) {
            arrCount = 0;
        }

        // Example: after a first page of 10 rows, arrCount is 0, so 10 > 0 passes and arrCount
        // becomes 10. If page 2 adds nothing, the next load-more sees 10 > 10 fail and stops with
        // a toast. With no adapter yet, this check is skipped.
        if (isNewData == 3 && mAdapter != null) {
            if (mAdapter.getData().size() > arrCount) {
                arrCount = mAdapter.getData().size();
            } else {
                getView().getMarketItemFragmentRefreshLayout().endLoadingMore();
                UIUtils.showToast(UIUtils.getString(R.string.request_no_more_data));
                return false;
            }
        }

        // Queried by category, the fixed sort "id_desc", page and user. The work runs on the IO
        // scheduler and the result comes back on the main thread.
        MyRetrofitClient.getInstance().api()
                .proProductList(fcid, "id_desc", page, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itemMarketFragmentListResponse -> {
                    if (isNewData == 1) {
                        getView().hideLoading();
                    }
                    if (isNewData == 2) {
                        getView().getMarketItemFragmentRefreshLayout().endRefreshing();
                    }
                    if (isNewData == 3) {
                        getView().getMarketItemFragmentRefreshLayout().endLoadingMore();
                    }
                    // A null response leaves the list as it was, but the indicator for the mode
                    // has already been closed above.
                    if (itemMarketFragmentListResponse != null) {
                        initAdapter();
                        if (mAdapter != null) {
                            // Full loads replace the rows and jump to the top so the new first
                            // page is visible.
                            if (isNewData == 1 || isNewData == 2) {
                                mAdapter.setData(itemMarketFragmentListResponse);
                                getView()
                                        .getMarketItemFragmentRvData()
                                        .scrollToPosition(0);
                            } else if(isNewData == 3){
                                mAdapter.addMoreData(itemMarketFragmentListResponse);
                            }
                        }
                    }
                }, throwable -> {
                    // Only the indicator for the current mode is closed before the error is shown.
                    if (isNewData == 2) {
                        getView().getMarketItemFragmentRefreshLayout().endRefreshing();
                    }

                    if (isNewData == 3) {
                        getView().getMarketItemFragmentRefreshLayout().endLoadingMore();
                        // The failed page is asked for again by the next load-more.
                        arrCount = 0;
                        getView().onLoadMoreFailed();
                    }
                    getView().showError(throwable);
                });
        return true;
    }

    //设置适配器
    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new ItemMarketFragmentAdapter(getView().getMarketItemFragmentRvData());
            //设置点击事件
            mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                @Override
                public void onItemChildClick(ViewGroup parent, View childView, int position) {
                    if (childView.getId() == R.id.itemMarketItemFragmentIvShare) {
                        //分享
                        String userID = UserCache.getUserID();
                        // position indexes the adapter's current data, so this reads the id of the
                        // tapped row.
                        shareWeiXin(userID, mAdapter.getData().get(position).getId());
                    }
                }
            });

            //设置列表数据点击事件，点击数据查看产品详情
            mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    //跳转产品详情页
                    Bundle mBundle = new Bundle();
                    // The product id and title go to the detail screen under the AppConst keys.
                    mBundle.putString(AppConst.PRODUCT_ID_KEY, mAdapter.getItem(position).getId());
                    mBundle.putString(AppConst.PRODUCT_TITLE_KEY, mAdapter.getItem(position).getTitle());
                    mContext.goToActivity(ItemProductDetailActivity.class, mBundle);
                }
            });


            getView()
                    .getMarketItemFragmentRvData()
                    .setAdapter(mAdapter);
        }
    }

    //分享
    public void shareWeiXin(String userID, String productID) {
        // Passes the context and the view, with the user and product ids, to WXShareUtils, which
        // does the sharing.
        WXShareUtils.sharedToWeiXin(mContext, getView(), userID, productID);
    }
}

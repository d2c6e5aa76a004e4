/*
 * Fetches product pages from the API, either by search text or by date text, on an IO thread and
 * applies the results on the main thread. Both fetch methods share a mode code: 1 is a first load
 * with a loading dialog, 2 a pull-to-refresh and 3 a load-more. The code decides which progress
 * indicator to end and whether results replace or extend the list. The list adapter is created
 * lazily on the first usable response and bound to the view's RecyclerView. arrCount, shared by
 * both methods, detects when a load-more brought nothing new.
 */
package com.selvetec.zbk.module.market.search_result;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.selvetec.zbk.R;
import com.selvetec.zbk.api.MyApi;
import com.selvetec.zbk.api.MyRetrofitClient;
import com.selvetec.zbk.app.AppConst;
import com.selvetec.zbk.common.base.BaseActivity;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.base.MyBasePresenter;
import com.selvetec.zbk.module.cache.UserCache;
import com.selvetec.zbk.module.market.item_detail.ItemProductDetailActivity;
import com.selvetec.zbk.module.market.main.ItemMarketFragmentAdapter;
import com.selvetec.zbk.wxapi.WXShareUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketSearchResultPresenter extends MyBasePresenter<IMarketSearchResultView> {

    /**
     * Stays null until the first usable response, and until then a load-more skips the
     * no-more-data check.
     */
    private ItemMarketFragmentAdapter mAdapter;

    /**
     * Holds the list size seen at the start of the last load-more. It is zero after a first load,
     * a refresh or a failed load-more.
     */
    private int arrCount = 0;

    public MarketSearchResultPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 搜索
     */
    public boolean proProductSearch(String searchText, String page, String uid, final int isNewData) {
        if (isNewData == 1) {
            getView().showLoading();
        }
        // Any request that is not a load-more resets the baseline, so the next load-more compares
        // against zero.
        if (isNewData != 3) {
            arrCount = 0;
        }
        if (isNewData == 3 && mAdapter != null) {
            // A load-more that added nothing leaves the size equal to arrCount, so the next
            // load-more stops here and makes no request.
            if (mAdapter.getData().size() <= arrCount) {
                getView().getMarketItemFragmentRefreshLayout().endLoadingMore();
                UIUtils.showToast(UIUtils.getString(R.string.request_no_more_data));
                // Returning false means no request was sent, and the refresh layout's load-more
                // was already ended just above.
                return false;
            }
            arrCount = mAdapter.getData().size();
        }
        MyApi myApi = MyRetrofitClient.getInstance().api();
        myApi.proProductSearch(searchText, page, uid)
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
                    // Any non-null response, even an empty one, is passed to setData or
                    // addMoreData.
                    if (itemMarketFragmentListResponse != null) {
                        initAdapter();
                        if (mAdapter != null) {
                            switch (isNewData) {
                                case 1:
                                case 2:
                                    mAdapter.setData(itemMarketFragmentListResponse);
                                    break;
                                case 3:
                                    mAdapter.addMoreData(itemMarketFragmentListResponse);
                                default:
                                    break;
                            }
                        }
                    }

                }, throwable -> {
                    // On failure, only the refresh and load-more indicators are ended here, then
                    // the error is passed to the view.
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
        // True means a request was sent, and the result arrives later through the subscriber.
        return true;
    }


    /**
     * 获取列表数据
     */
    public boolean proProductData(String dataText, String page, String uid, final int isNewData) {
        if (isNewData == 1) {
            getView().showLoading();
        }
        if (isNewData != 3) {
            arrCount = 0;
        }
        if (isNewData == 3 && mAdapter != null) {
            // Example: the first load gives 10 items. A load-more sets arrCount to 10, and page 2
            // adds 10 more, for a size of 20. The next load-more sets arrCount to 20, and page 3
            // comes back empty and is skipped. The one after sees 20 <= 20 and shows the
            // no-more-data toast.
            if (mAdapter.getData().size() <= arrCount) {
                getView().getMarketItemFragmentRefreshLayout().endLoadingMore();
                UIUtils.showToast(UIUtils.getString(R.string.request_no_more_data));
                return false;
            }
            arrCount = mAdapter.getData().size();
        }
        MyApi myApi = MyRetrofitClient.getInstance().api();
        myApi.proProductData(dataText, page, uid)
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
                    // Unlike the search, a null or empty page is ignored here. So a refresh with
                    // no results keeps the old items, and a load-more leaves the size unchanged,
                    // which the next load-more reports as no more data.
                    if (itemMarketFragmentListResponse != null && itemMarketFragmentListResponse.size() > 0) {
                        initAdapter();
                        if (mAdapter != null) {
                            switch (isNewData) {
                                case 1:
                                case 2:
                                    mAdapter.setData(itemMarketFragmentListResponse);
                                    break;
                                case 3:
                                    mAdapter.addMoreData(itemMarketFragmentListResponse);
                                default:
                                    break;
                            }
                        }
                    }

                }, throwable -> {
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

    /**
     * Runs on every usable response but builds the adapter only once. It attaches the share and
     * item-click handlers and sets the adapter on the view's RecyclerView.
     */
    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new ItemMarketFragmentAdapter(getView().getMarketItemFragmentRvData());
            mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                @Override
                public void onItemChildClick(ViewGroup viewGroup, View view, int itemPosition) {
                    switch (view.getId()) {
                        case R.id.itemMarketItemFragmentIvShare:
                            String uid = UserCache.getUserID();
                            // The user id is read at tap time, not taken from the request that
                            // loaded the item.
                            shareWeiXin(uid, mAdapter.getData().get(itemPosition).getId());
                            break;
                        default:
                            break;
                    }

                }
            });

            mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    Bundle mBundle = new Bundle();
                    // Passes the tapped product's id and title in the bundle to the detail screen.
                    mBundle.putString(AppConst.PRODUCT_ID_KEY, mAdapter.getItem(position).getId());
                    mBundle.putString(AppConst.PRODUCT_TITLE_KEY, mAdapter.getItem(position).getTitle());
                    mContext.goToActivity(ItemProductDetailActivity.class, mBundle);
                }

            });
            getView().getMarketItemFragmentRvData().setAdapter(mAdapter);
        }
    }

    /**
     * 微信分享
     *
     * @param productID 产品ID
     */
    public void shareWeiXin(String uid, String productID) {
        // Hands the context, the view, the user id and the product id to the share helper.
        WXShareUtils.sharedToWeiXin(mContext, getView(), uid, productID);
    }
}

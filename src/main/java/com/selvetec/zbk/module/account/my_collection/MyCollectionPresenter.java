/*
 * Loads the user's collected items page by page into a RecyclerView and lets the user open or
 * remove one. manageMyCollectionList takes a mode: 1 is a first load behind the loading view, 2 a
 * pull-to-refresh and 3 a load-more. It fetches on an IO thread and handles the result on the main
 * thread, where the mode picks which indicator to end and whether rows are replaced or appended.
 * initAdapter builds the adapter on the first non-null result and wires row taps to the product
 * detail screen and the swipe-delete button to a cancel-collect request. arrCount carries the row
 * count between calls.
 */
package com.selvetec.zbk.module.account.my_collection;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.selvetec.zbk.module.base.ServerException;
import com.selvetec.zbk.module.cache.UserCache;
import com.selvetec.zbk.module.market.item_detail.ItemProductDetailActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCollectionPresenter extends MyBasePresenter<IMyCollectionView> {

    /**
     * Row count seen when the last load-more went out; a load-more is refused when the adapter
     * holds no more rows than this. Every non-load-more call and every failed load-more reset it
     * to 0.
     */
    private int arrCount = 0;

    /**
     * Null until the first non-null list response; initAdapter creates and attaches it once.
     */
    MyCollectionAdapter mAdapter;

    public MyCollectionPresenter(BaseActivity context) {
        super(context);
    }


    /**
     * Returns false only when a load-more is refused for lack of new rows, after ending the
     * load-more indicator itself. Otherwise the request is sent and true comes back at once,
     * before any result arrives, so true does not mean success.
     */
    public boolean manageMyCollectionList(String uid, String index, int isNewData) {
        if (isNewData == 1) {
            getView().showLoading();
        }
        if (isNewData != 3) {
            arrCount = 0;
        }

        // Example: page 1 brings 10 rows and arrCount is 0. On load-more, 10 > 0, so arrCount
        // becomes 10 and page 2 brings 5, giving 15 rows. Next, 15 > 10, so arrCount becomes 15
        // and page 3 comes back empty. Next, 15 <= 15, so it stops with a toast. With no adapter
        // yet the check is skipped and the page is fetched.
        if (isNewData == 3 && mAdapter != null) {
            if (mAdapter.getData().size() <= arrCount) {
                getView().getItemMyCollectionRefreshLayout().endLoadingMore();
                UIUtils.showToast(UIUtils.getString(R.string.request_no_more_data));
                return false;
            } else {
                arrCount = mAdapter.getData().size();
            }
        }


        MyRetrofitClient.getInstance().api()
                .manageMyCollectionList(uid, index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(manageMyCollectionListResponse -> {
                    if (isNewData == 1) {
                        getView().hideLoading();
                    }

                    if (isNewData == 2) {
                        getView().getItemMyCollectionRefreshLayout().endRefreshing();
                    }

                    if (isNewData == 3) {
                        getView().getItemMyCollectionRefreshLayout().endLoadingMore();
                    }

                    // initAdapter must run before setData or addMoreData because mAdapter is null
                    // until then; a null response leaves the list as it was.
                    if (manageMyCollectionListResponse != null) {
                        initAdapter();
                        if (mAdapter != null) {
                            if (isNewData == 1 || isNewData == 2) {
                                mAdapter.setData(manageMyCollectionListResponse);
                            } else if (isNewData == 3) {
                                mAdapter.addMoreData(manageMyCollectionListResponse);
                            }
                        }
                    }
                }, throwable -> {
                    if (isNewData == 2) {
                        getView().getItemMyCollectionRefreshLayout().endRefreshing();
                    }

                    if (isNewData == 3) {
                        getView().getItemMyCollectionRefreshLayout().endLoadingMore();
                        // The failed page is asked for again by the next load-more.
                        arrCount = 0;
                        getView().onLoadMoreFailed();
                    }

                    // Every failure reaches the view's error display, whatever the mode.
                    getView().showError(throwable);
                });

        return true;
    }



    private void initAdapter() {
        // The null check keeps listeners and the RecyclerView attachment to a single setup, so
        // later responses reuse the same adapter.
        if (mAdapter == null) {
            mAdapter = new MyCollectionAdapter(getView().getItemMyCollectionRvData());
            mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {

                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString(AppConst.PRODUCT_ID_KEY, mAdapter.getItem(position).getId());
                    mBundle.putString(AppConst.PRODUCT_TITLE_KEY, mAdapter.getItem(position).getTitle());
                    mContext.goToActivity(ItemProductDetailActivity.class, mBundle);
                }
            });

            // Starting a drag closes any swipe row left open, so its delete button doesn't stay
            // out while rows scroll past.
            getView().getItemMyCollectionRvData().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                        mAdapter.closeOpenedSwipeItemLayoutWithAnim();
                    }
                }
            });

            mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                @Override
                public void onItemChildClick(ViewGroup parent, View childView, int position) {
                    if (childView.getId() == R.id.tv_item_swipe_delete) {
                        getView().showLoading();
                        // The user id is read fresh from UserCache here rather than taken from the
                        // list request.
                        String uId = UserCache.getUserID();

                        MyRetrofitClient.getInstance().api()
                                .proCancelCollect(uId, mAdapter.getItem(position).getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(responseBody -> {
                                    getView().hideLoading();
                                    // The reply body is read as text. "0" in any case marks a
                                    // successful cancel, and only then is the row closed and
                                    // removed at the tapped position. An empty reply is reported
                                    // as a fetch error.
                                    String successStr = getStringFromResponseBody(responseBody);

                                    if (!TextUtils.isEmpty(successStr)) {
                                        if ("0".equalsIgnoreCase(successStr)) {
                                            getView().show(UIUtils.getString(R.string.cancel_collection));
                                            mAdapter.closeOpenedSwipeItemLayoutWithAnim();
                                            mAdapter.removeItem(position);
                                        }
                                    } else {
                                        getView().showError(new ServerException(UIUtils.getString(R.string.fetch_data_error)));
                                    }
                                }, throwable -> {
                                    getView().showError(throwable);
                                });
                    }
                }
            });

            getView().getItemMyCollectionRvData().setAdapter(mAdapter);
        }
    }
}

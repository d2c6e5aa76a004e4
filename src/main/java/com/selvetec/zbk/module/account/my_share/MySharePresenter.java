/*
 * Loads the user's shared items page by page into MyShareActivity's list, and tapping a row opens
 * the product detail screen. manageMyShareList works by mode (1 first load, 2 refresh, 3
 * load-more). It fetches off the main thread, then on the main thread ends the matching indicator
 * and replaces or appends rows. arrCount carries the row count between load-more calls, so a
 * load-more that added nothing stops further requests. The adapter is made on the first non-null
 * response.
 */
package com.selvetec.zbk.module.account.my_share;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.selvetec.zbk.R;
import com.selvetec.zbk.api.MyRetrofitClient;
import com.selvetec.zbk.app.AppConst;
import com.selvetec.zbk.common.base.BaseActivity;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.base.MyBasePresenter;
import com.selvetec.zbk.module.market.item_detail.ItemProductDetailActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MySharePresenter extends MyBasePresenter<IMyShareView> {
    private MyShareAdapter mAdapter;
    /**
     * Row count when the last load-more went out; 0 after a first load, a refresh or a failed
     * load-more.
     */
    private int arrCount = 0;

    public MySharePresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Example: 20 rows are shown, and arrCount is 20 from a previous load-more that returned
     * nothing. The next load-more sees 20 <= 20, ends the indicator, shows a toast and returns
     * false without a request. That is the only path returning false; true means a request was
     * sent.
     */
    public boolean manageMyShareList(String uid, String index, int isNewData) {
        if (isNewData == 1) {
            getView().showLoading();
        }
        if (isNewData != 3) {
            arrCount = 0;
        }

        if (isNewData == 3 && mAdapter != null) {
            if (mAdapter.getData().size() <= arrCount) {
                getView().getItemMyShareRefreshLayout().endLoadingMore();
                UIUtils.showToast(UIUtils.getString(R.string.request_no_more_data));
                return false;
            } else {
                arrCount = mAdapter.getData().size();
            }
        }


        MyRetrofitClient.getInstance().api()
                .manageMyShareList(uid, index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(manageMyShareListResponse -> {
                    if (isNewData == 1) {
                        getView().hideLoading();
                    }

                    if (isNewData == 2) {
                        getView().getItemMyShareRefreshLayout().endRefreshing();
                    }

                    if (isNewData == 3) {
                        getView().getItemMyShareRefreshLayout().endLoadingMore();
                    }

                    // Mode 3 appends, while modes 1 and 2 replace all rows. The adapter must exist
                    // first, which initAdapter ensures.
                    if (manageMyShareListResponse != null) {
                        initAdapter();
                        if (mAdapter != null) {
                            if (isNewData == 1 || isNewData == 2) {
                                mAdapter.setData(manageMyShareListResponse);
                            } else if (isNewData == 3) {
                                mAdapter.addMoreData(manageMyShareListResponse);
                            }
                        }
                    }
                }, throwable -> {
                    if (isNewData == 2) {
                        getView().getItemMyShareRefreshLayout().endRefreshing();
                    }

                    if (isNewData == 3) {
                        getView().getItemMyShareRefreshLayout().endLoadingMore();
                        // The failed page is asked for again by the next load-more.
                        arrCount = 0;
                        // Lets the activity step its page counter back. arrCount was cleared
                        // first, so the next size check passes even though the list didn't grow.
                        getView().onLoadMoreFailed();
                    }

                    getView().showError(throwable);
                });

        return true;
    }

    /**
     * Builds the adapter only once. Row taps pass the item's id and title to the product detail
     * screen in a Bundle.
     */
    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new MyShareAdapter(getView().getItemMyShareRvData());
            mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {

                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString(AppConst.PRODUCT_ID_KEY, mAdapter.getItem(position).getId());
                    mBundle.putString(AppConst.PRODUCT_TITLE_KEY, mAdapter.getItem(position).getTitle());
                    mContext.goToActivity(ItemProductDetailActivity.class, mBundle);
                }
            });

            getView().getItemMyShareRvData().setAdapter(mAdapter);
        }
    }
}

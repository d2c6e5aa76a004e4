/*
 * Loads the invitation-code list page by page, and asks the server to generate a new code, after
 * which it reloads the first page. Requests run on the IO scheduler and results arrive on the main
 * thread. The result is shown through a lazily created adapter that is bound once to the view's
 * RecyclerView. Mode 1 is the first load, mode 2 a refresh and mode 3 a load-more, and each mode
 * decides which loading indicator is shown and ended. arrCount stores the adapter's row count at
 * the last load-more, so a load-more that would follow one that added nothing is refused without a
 * request.
 */
package com.selvetec.zbk.module.account.invitation_code;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener;

import com.selvetec.zbk.R;
import com.selvetec.zbk.api.MyRetrofitClient;
import com.selvetec.zbk.common.base.BaseActivity;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.base.MyBasePresenter;
import com.selvetec.zbk.module.cache.UserCache;


import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的邀请码
 */
public class InvitationCodePresenter extends MyBasePresenter<IInvitationCodeView>{

    /**
     * Null until the first non-null list response, so a load-more before then skips the
     * no-more-data check.
     */
    private InvitationCodeAdapter mAdapter;

    /**
     * Row count seen at the previous load-more; the next load-more is refused unless the list has
     * grown past it.
     */
    private int arrCount = 0;

    public InvitationCodePresenter(BaseActivity context) {
        super(context);
    }


    /**
     * 生成邀请码
     */
    public void manageGetInviteCode() {

        getView().showLoading();
        final String apply      = UserCache.getUserID();
        String userLevel        = UserCache.getUserGroup();

        MyRetrofitClient
                .getInstance()
                .api().manageGetInviteCode(apply, userLevel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseBody inviteCodeResponse) -> {
                    getView().hideLoading();
                    // The body is read as text: "0", compared case-insensitively, means success,
                    // and any other non-empty text is shown as the error; an empty body shows
                    // nothing, and loading is already hidden.
                    String successStr = getStringFromResponseBody(inviteCodeResponse);
                    if (!TextUtils.isEmpty(successStr)) {
                        if ("0".equalsIgnoreCase(successStr)) {
                            // Reloads page 1 in mode 1 so that the new code appears in a fully
                            // replaced list.
                            manageInviteCodeList(apply, "1", 1);
                        } else {
                            getView().showError(successStr);
                        }
                    }
                }, throwable -> getView().showError(throwable));
    }



    /**
     * 邀请码list
     * @param uid       用户ID
     * @param index     页数
     * @param isNewData 1:第一次初始化；2:下拉刷新newData；3:加载更多moreData
     */
    public boolean manageInviteCodeList(String uid, String index, final int isNewData) {

        // Only the first load shows the full loading view; refresh and load-more use the refresh
        // layout's own indicators.
        if (isNewData == 1) {
            getView().showLoading();
        }

        if (isNewData != 3) { // 重新加载后重新计数
            // Reset so that the first load-more after a reload compares against the fresh list.
            arrCount = 0;
        }

        if (isNewData == 3) { // 加载更多moreData
            if (mAdapter != null) {
                // Example: page 1 gave 10 rows, so the first load-more sees 10 > 0, stores 10 and
                // asks for page 2. If page 2 adds 5, the next one sees 15 > 10. If page 2 added
                // none, the next one sees 10 <= 10, ends loading, shows a toast and returns false.
                if (mAdapter.getData().size() <= arrCount) {
                    getView().getItemInvitationCodeRefreshLayout().endLoadingMore();
                    UIUtils.showToast(UIUtils.getString(R.string.request_no_more_data));
                    return false;
                } else {
                    arrCount = mAdapter.getData().size();
                }
            }
        }

        MyRetrofitClient
                .getInstance()
                .api().manageInviteCodeList(uid, index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(manageInviteCodeListResponse -> {
                    // The indicator that belongs to this mode is ended before the data is checked,
                    // so a null response still clears it.
                    if (isNewData == 1) {
                        getView().hideLoading();
                    }
                    if (isNewData == 2) { // 下拉刷新newData
                        getView().getItemInvitationCodeRefreshLayout().endRefreshing();
                    }
                    if (isNewData == 3) { // 加载更多moreData
                        getView().getItemInvitationCodeRefreshLayout().endLoadingMore();
                    }

                    if (null != manageInviteCodeListResponse) {
                        initAdapter();

                        if (null != mAdapter) {
                            // First load and refresh replace all rows; load-more appends to the
                            // existing rows.
                            if (isNewData == 1 || isNewData == 2) { // 第一次初始化；下拉刷新newData
                                mAdapter.setData(manageInviteCodeListResponse); //设置数据
                            } else if (isNewData == 3) { // 加载更多moreData
                                mAdapter.addMoreData(manageInviteCodeListResponse);
                            }
                        }
                    }

                }, throwable -> {
                    if (isNewData == 2) { // 下拉刷新newData
                        getView().getItemInvitationCodeRefreshLayout().endRefreshing();
                    }
                    if (isNewData == 3) { // 加载更多moreData
                        // Clearing arrCount lets the next load-more pass the size check even
                        // though this attempt added no rows.
                        getView().getItemInvitationCodeRefreshLayout().endLoadingMore();
                        // The failed page is asked for again by the next load-more.
                        arrCount = 0;
                        getView().onLoadMoreFailed();
                    }
                    getView().showError(throwable);
                });
        // True only means a request was sent; the rows arrive later in the subscriber.
        return true;
    }

    /**
     * Builds the adapter only once, so later responses reuse it and the RecyclerView gets its
     * adapter set a single time.
     */
    private void initAdapter() {
        if (null == mAdapter) {
            /* setting Adapter */
            mAdapter = new InvitationCodeAdapter(getView().getItemInvitationCodeRvData());
            mAdapter.setOnRVItemLongClickListener(new BGAOnRVItemLongClickListener() {
                @Override
                public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {

                    // A long press copies that row's code to the system clipboard as plain text
                    // with no label, then shows a toast; returning true consumes the press.
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cmb.setPrimaryClip(ClipData.newPlainText(null, mAdapter.getItem(position).getInCode()));

                    UIUtils.showToast(UIUtils.getString(R.string.invitation_code_copy_success));
                    return true;
                }
            });
            getView().getItemInvitationCodeRvData().setAdapter(mAdapter);
        }
    }


}

/*
 * Fragment counterpart of the base activity: it creates and attaches a presenter in onMyCreate,
 * detaches it in onDestroy, and implements IBaseView with toasts. The loading dialog and the
 * refresh view holder's context come from the host activity through getMyContext, so these calls
 * need the fragment to be attached to a MainActivity.
 */
package com.selvetec.zbk.module.base;

import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.selvetec.zbk.R;
import com.selvetec.zbk.common.base.BaseFragment;
import com.selvetec.zbk.common.base.BasePresenter;
import com.selvetec.zbk.common.utils.LogUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.activity.MainActivity;

public abstract class MyBaseFragment<V, P extends BasePresenter<V>> extends BaseFragment implements IBaseView {

    protected P mPresenter;

    /**
     * The cast throws ClassCastException if the host is any activity other than MainActivity, and
     * getActivity() returns null while the fragment is detached.
     */
    public MyBaseActivity getMyContext() {
        return (MainActivity) getActivity();
    }

    @Override
    protected void onMyCreate() {
        super.onMyCreate();
        mPresenter = createPresenter();
        if (null != mPresenter) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void showLoading() {
        getMyContext().showShapeLoadingDialog();
    }

    @Override
    public void hideLoading() {
        getMyContext().hideShapeLoadingDialog();
    }

    @Override
    public void showError(String errorMsg) {
        UIUtils.showToast(errorMsg);
    }

    @Override
    public void show(String msg) {
        showError(msg);
    }

    @Override
    public void showError(Throwable throwable) {
        // Same order as the activity: hide the dialog, then toast and log the localized message.
        hideLoading();
        showError(throwable.getLocalizedMessage());
        LogUtil.e(throwable.getLocalizedMessage());
    }

    public BGAStickinessRefreshViewHolder getBGAStickinessRefreshViewHolder() {
        BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(getMyContext(), true);
        stickinessRefreshViewHolder.setStickinessColor(R.color.base_color1);
        stickinessRefreshViewHolder.setRotateImage(R.mipmap.zbkloading);
        return stickinessRefreshViewHolder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * Called once in onMyCreate; a null result skips both attach and detach.
     */
    protected abstract P createPresenter();
}

/*
 * Base activity that ties a presenter to the activity lifecycle and sets up the shared screen
 * chrome. onMyCreate asks the subclass for a presenter through createPresenter and attaches this
 * activity as its view, and onDestroy detaches it, so mPresenter is usable only between those two
 * calls. The IBaseView methods send loading to the inherited shape loading dialog and every
 * message or error to a toast. initTitle runs setupAppBarAndToolbar, which makes the status bar
 * see-through on API 19 and above and gives the inherited mTitleBar its default colors, text and
 * back action.
 */
package com.selvetec.zbk.module.base;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.selvetec.zbk.R;
import com.selvetec.zbk.common.base.BaseActivity;
import com.selvetec.zbk.common.utils.LogUtil;
import com.selvetec.zbk.common.utils.UIUtils;

public abstract class MyBaseActivity<V, P extends MyBasePresenter<V>> extends BaseActivity implements IBaseView {

    /**
     * Null before onMyCreate has run, or when createPresenter returns null; both lifecycle hooks
     * check for that.
     */
    protected P mPresenter;

    @Override
    protected void onMyCreate() {
        super.onMyCreate();
        mPresenter = createPresenter();
        if (null != mPresenter) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setupAppBarAndToolbar();
    }

    /**
     * Builds a new holder on every call, set to the base_color1 stickiness color and the
     * zbkloading rotating image.
     */
    public BGAStickinessRefreshViewHolder getBGAStickinessRefreshViewHolder() {
        BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(this, true);
        stickinessRefreshViewHolder.setStickinessColor(R.color.base_color1);
        stickinessRefreshViewHolder.setRotateImage(R.mipmap.zbkloading);
        return stickinessRefreshViewHolder;
    }

    @Override
    public void showLoading() {
        showShapeLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideShapeLoadingDialog();
    }

    @Override
    public void showError(String errorMsg) {
        UIUtils.showToast(errorMsg);
    }

    /**
     * Plain messages go through the same toast as errors.
     */
    @Override
    public void show(String msg) {
        showError(msg);
    }

    @Override
    public void showError(Throwable throwable) {
        // Hides the loading dialog first so a failed request does not leave it on screen, then
        // toasts and logs the localized message.
        hideLoading();
        showError(throwable.getLocalizedMessage());
        LogUtil.e(throwable.getLocalizedMessage());
    }

    /**
     * 设置头部导航栏和状态栏
     */
    protected void setupAppBarAndToolbar() {

        boolean isImmersive = false;

        // API 19 and 20 only get the translucent status flag, and API 21 and above take the else
        // branch. Below 19 the window is left alone and isImmersive stays false.
        if (hasKitKat() && !hasLollipop()) {
            //Android版本4.4，即老版本
            isImmersive = true;
            Window window = getWindow();
            //透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            //Android版本大于等于5.0，即新版本
            isImmersive = true;
            Window window = getWindow();
            // Translucent status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Lays the content out behind the status bar with stable insets, then lets the window
            // paint a transparent bar over it.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // The title bar's left button calls removeCurrentActivity.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCurrentActivity();
            }
        });

        // These are the defaults for every screen; subclasses can change them through the
        // protected setters below.
        setTitleBarBackgroundColor(Color.parseColor("#44AA9A"));
        setTitleBarImmersive(isImmersive);
        setTitleBarLeftImageResource(R.drawable.icon_return_white_24dp);
        setTitleBarDividerColor(Color.GRAY);
        setTitleBarLeftText("返回");
        setTitleBarLeftTextColor(Color.WHITE);
        setTitleBarTitleColor(Color.WHITE);

    }

    protected void setTitleBarTitleColor(int color) {
        mTitleBar.setTitleColor(color);
    }

    protected void setTitleBarLeftTextColor(int color) {
        mTitleBar.setLeftTextColor(color);
    }

    protected void setTitleBarLeftText(String text) {
        mTitleBar.setLeftText(text);
    }

    protected void setTitleBarDividerColor(int color) {
        mTitleBar.setDividerColor(color);
    }

    protected void setTitleBarLeftImageResource(@DrawableRes int resId) {
        mTitleBar.setLeftImageResource(resId);
    }

    protected void setTitleBarImmersive(boolean isImmersive) {
        mTitleBar.setImmersive(isImmersive);
    }

    protected void setTitleBarBackgroundColor(@ColorInt int color) {
        mTitleBar.setBackgroundColor(color);
    }

    /**
     * 判断是否大于等于5.0
     *
     * @return 结果
     */
    private static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 判断是否大于等于4.4
     *
     * @return 结果
     */
    private static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * Called once in onMyCreate; it may return null for a screen that has no presenter.
     */
    protected abstract P createPresenter();
}

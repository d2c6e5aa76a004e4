/*
 * Base for the app's screens. It registers each instance with ActivityManager, wraps the subclass
 * layout in a shared title-bar frame, binds views with ButterKnife, then runs overridable hooks in
 * a fixed order. It owns three dialog slots (waiting, shape loading, material), each replaced on
 * every show and cleared on hide. Navigation helpers build intents, attach non-empty bundles and
 * start activities. onDestroy unbinds views, dismisses the waiting and loading dialogs, and
 * unregisters the activity when it is finishing.
 */
package com.selvetec.zbk.common.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvetec.zbk.R;
import com.selvetec.zbk.common.manager.ActivityManager;
import com.selvetec.zbk.common.utils.LogUtil;
import com.selvetec.zbk.common.utils.NetworkInfoUtil;
import com.selvetec.zbk.common.utils.ToastUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.common.widget.CustomDialog;
import com.selvetec.zbk.common.widget.TitleBar;
import com.sea.loading.shape.ShapeLoadingDialog;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * BaseActivity
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder mUnbinder;
    /**
     * Found in the shared activity_base_top_bar layout, so every subclass gets it whatever its own
     * layout.
     */
    public TitleBar mTitleBar;
    /**
     * The frame that the subclass layout from getLayoutId is inflated into.
     */
    private FrameLayout mViewContent;
    /**
     * Each dialog field holds only the latest dialog of its kind, because every show method hides
     * the old one first.
     */
    private MaterialDialog mMaterialDialog;
    private ShapeLoadingDialog mShapeLoadingDialog;
    private CustomDialog mDialogWaiting;
    /**
     * Backs isDestroyed below API 17, where the platform method is unavailable.
     */
    private boolean isDestroyed = false;

    /**
     * Order matters. init runs before setContentView, and the subclass layout is inflated before
     * ButterKnife.bind so its views can be bound. The hooks then run as onMyCreate, initView,
     * initData, initTitle, initListener, so initData cannot rely on listeners set in initListener.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDestroyed = false;
        // Registered before any hook runs; onDestroy removes it only when the activity is
        // finishing.
        ActivityManager.getInstance().add(this);
        init();
        setContentView(R.layout.activity_base_top_bar);
        mTitleBar = (TitleBar) findViewById(R.id.titleBar);
        mViewContent = (FrameLayout) findViewById(R.id.viewContent);
        // Passing mViewContent as root attaches the inflated layout inside the shared frame.
        LayoutInflater.from(this).inflate(getLayoutId(), mViewContent);

        mUnbinder = ButterKnife.bind(this);
        onMyCreate();

        initView(savedInstanceState);
        // Offline only triggers a three-second warning toast; initData still runs.
        if (!NetworkInfoUtil.isNetworkAvailable()) {
            ToastUtil.showBottom("当前网络不可用...", 3000);
        }
        initData();
        initTitle();
        initListener();
    }

    /**
     * 做一些初始化工作，例如沉浸式状态栏，在setContenView调用之前执行
     */
    protected void init() {

    }

    /**
     * 自定义 onCreate() 方法
     */
    protected void onMyCreate() {

    }

    /**
     * 初始化View
     */
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * 初始化titlebar
     */
    protected void initTitle() {

    }

    /**
     * 初始化各种监听
     */
    protected void initListener() {

    }

    /**
     * 获取布局ID
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    public void show(String msg) {
        UIUtils.showToast(msg);
    }

    /**
     * Both toasts and logs the localized message, not the type or stack trace.
     */
    public void show(Throwable throwable) {
        show(throwable.getLocalizedMessage());
        LogUtil.e(throwable.getLocalizedMessage());
    }

    /**
     * The home button closes the screen through ActivityManager, and the item is still passed to
     * the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                removeCurrentActivity();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 查找并强制转换 View
     *
     * @param id   view 的 id
     * @param <VT> 要转换的 view 类型
     * @return id 对应的 view
     */
    @SuppressWarnings("unchecked")
    protected <VT extends View> VT getViewById(@IdRes int id) {
        return (VT) findViewById(id);
    }

    public Dialog showWaitingDialog() {
        return showWaitingDialog("数据加载中...");
    }

    /**
     * Any earlier waiting dialog is dismissed first. An empty or null tip keeps the text from
     * dialog_waiting. The dialog is non-cancelable, so the caller must call hideWaitingDialog
     * itself.
     */
    public Dialog showWaitingDialog(String tip) {
        hideWaitingDialog();
        View view = View.inflate(this, R.layout.dialog_waiting, null);
        if (!TextUtils.isEmpty(tip)) {
            ((TextView) view.findViewById(R.id.tvTip)).setText(tip);
        }
        mDialogWaiting = new CustomDialog(this, view, R.style.MyDialog);
        mDialogWaiting.show();
        mDialogWaiting.setCancelable(false);
        return mDialogWaiting;
    }

    public void hideWaitingDialog() {
        if (mDialogWaiting != null) {
            mDialogWaiting.dismiss();
            mDialogWaiting = null;
        }
    }

    public ShapeLoadingDialog showShapeLoadingDialog() {
        return showShapeLoadingDialog("数据加载中...");
    }

    /**
     * Uses the same replace-then-show pattern as showWaitingDialog. Touching outside does not
     * dismiss it, and an empty tip keeps the default loading text.
     */
    public ShapeLoadingDialog showShapeLoadingDialog(String tip) {
        hideShapeLoadingDialog();
        mShapeLoadingDialog = new ShapeLoadingDialog(this);
        if (!TextUtils.isEmpty(tip)) {
            mShapeLoadingDialog.setLoadingText(tip);
        }
        mShapeLoadingDialog.setCanceledOnTouchOutside(false);
        mShapeLoadingDialog.show();
        return mShapeLoadingDialog;
    }

    public void hideShapeLoadingDialog() {
        if (mShapeLoadingDialog != null) {
            mShapeLoadingDialog.dismiss();
            mShapeLoadingDialog = null;
        }
    }

    /**
     * Title, message and each button are set only when their text is non-empty, so a null
     * negativeText gives a one-button dialog. Unlike the waiting dialogs, onDestroy does not
     * dismiss it.
     */
    public MaterialDialog showMaterialDialog(String title, String message, String positiveText, String negativeText, View.OnClickListener positiveButtonClickListener, View.OnClickListener negativeButtonClickListener) {
        hideMaterialDialog();
        mMaterialDialog = new MaterialDialog(this);
        if (!TextUtils.isEmpty(title)) {
            mMaterialDialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            mMaterialDialog.setMessage(message);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            mMaterialDialog.setPositiveButton(positiveText, positiveButtonClickListener);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            mMaterialDialog.setNegativeButton(negativeText, negativeButtonClickListener);
        }
        mMaterialDialog.show();
        return mMaterialDialog;
    }

    public void hideMaterialDialog() {
        if (mMaterialDialog != null) {
            mMaterialDialog.dismiss();
            mMaterialDialog = null;
        }
    }

    private boolean canUpdateUI() {
        return (!isFinishing() && !isDestroyed());
    }

    /**
     * From API 17 on, the platform value is used. Earlier, it returns the flag that onCreate
     * clears and onDestroy sets.
     */
    @Override
    public boolean isDestroyed() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyed;
        } else {
            return super.isDestroyed();
        }
    }

    /**
     * A null intent is ignored here, whereas the Bundle variants below need a non-null intent.
     */
    public void goToActivity(Intent intent) {
        if (intent != null) {
            startActivity(intent);
        }
    }

    public void goToActivity(Class mActivityClass) {
        Intent intent = new Intent(this, mActivityClass);
        startActivity(intent);
    }

    /**
     * Extras are added only for a non-null, non-empty bundle, so an empty bundle behaves like
     * none.
     */
    public void goToActivity(Intent intent, Bundle mBundle) {
        if (mBundle != null && mBundle.size() != 0) {
            intent.putExtras(mBundle);
        }
        startActivity(intent);
    }

    public void goToActivity(Class mActivityClass, Bundle mBundle) {
        Intent mIntent = new Intent(this, mActivityClass);
        if (mBundle != null && mBundle.size() != 0) {
            mIntent.putExtras(mBundle);
        }
        startActivity(mIntent);
    }

    public void goToActivityForResult(Class mActivityClass, int requestCode) {
        Intent intent = new Intent(this, mActivityClass);
        startActivityForResult(intent, requestCode);
    }

    public void goToActivityForResult(Intent intent, int requestCode) {
        if (intent != null) {
            startActivityForResult(intent, requestCode);
        }
    }

    public void goToActivityForResult(Intent intent, Bundle mBundle, int requestCode) {
        if (mBundle != null && mBundle.size() != 0) {
            intent.putExtras(mBundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void goToActivityForResult(Class mActivityClass, Bundle mBundle, int requestCode) {
        Intent mIntent = new Intent(this, mActivityClass);
        if (mBundle != null && mBundle.size() != 0) {
            mIntent.putExtras(mBundle);
        }
        startActivityForResult(mIntent, requestCode);
    }

    /**
     * An empty or null url opens nothing; otherwise the url travels as the "url" extra.
     */
    public void goToWebViewActivity(String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(this, BaseWebViewActivity.class);
            intent.putExtra("url", url);
            goToActivity(intent);
        }
    }

    public void goToWebViewActivity(Class mActivityClass, String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(this, mActivityClass);
            intent.putExtra("url", url);
            goToActivity(intent);
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK makes the target the root of a fresh task and finishes the old
     * task's activities. removeCurrentActivity then also drops this one via ActivityManager.
     */
    public void goToActivityAndClearTask(Class mActivityClass) {
        Intent intent = new Intent(this, mActivityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        removeCurrentActivity();
    }

    public void goToActivityAndClearTask(Class mActivityClass, Bundle mBundle) {
        Intent intent = new Intent(this, mActivityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (mBundle != null && mBundle.size() != 0) {
            intent.putExtras(mBundle);
        }
        startActivity(intent);
        removeCurrentActivity();
    }

    /**
     * Only CLEAR_TOP is set. If the target is already in the task, the activities above it are
     * finished; this activity is not removed explicitly.
     */
    public void goToActivityAndClearTop(Class mActivityClass) {
        Intent intent = new Intent(this, mActivityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 销毁当前Activity，需在设置完startActivity（intent）后调用
     */
    public void removeCurrentActivity() {
        ActivityManager.getInstance().removeCurrent();
    }

    /**
     * 销毁所有Activity，需在设置完startActivity（intent）后调用
     */
    public void removeAll() {
        ActivityManager.getInstance().removeAll();
    }

    /**
     * Marks the flag for isDestroyed before API 17. Only a finishing activity leaves
     * ActivityManager, so a destroy while not finishing, such as a configuration change, keeps its
     * entry.
     */
    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        isDestroyed = true;
        hideWaitingDialog();
        hideShapeLoadingDialog();
        if (isFinishing()) {
            ActivityManager.getInstance().remove(this);
        }
        super.onDestroy();
    }
}

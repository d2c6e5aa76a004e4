/*
 * Runs the splash screen: it fades in the welcome layout, requests runtime permissions, and
 * decides whether to open the main screen or login. The saved token and user id are read in init.
 * If both are present, initData asks WelcomePresenter to verify them; otherwise it goes straight
 * to toToMain(false). The presenter answers through toToMain, which pads the wait to two seconds
 * from startTime and posts a delayed message to mHandler, whose handler starts the next activity.
 */
package com.selvetec.zbk.module.activity.welcome;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;

import butterknife.BindView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.app.AppConst;
import com.selvetec.zbk.common.utils.ToastUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.activity.MainActivity;
import com.selvetec.zbk.module.activity.login.LoginActivity;
import com.selvetec.zbk.module.base.MyBaseActivity;
import com.selvetec.zbk.module.cache.UserCache;
import com.zhy.autolayout.AutoLinearLayout;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;

/**
 *  启动画面
 */
public class WelcomeActivity extends MyBaseActivity<IWelcomeView, WelcomePresenter> implements IWelcomeView {

    @BindView(R.id.ll_welcome)
    AutoLinearLayout mLlWelcome;

    // 用户ID
   private String userid;
   // 用户Token
   private String token;
   // 开始时间
   private long startTime;

    /**
     * TO_MAIN opens MainActivity and TO_LOGIN opens LoginActivity. Both clear the task and close
     * this screen. The handler is created with this activity, so messages run on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AppConst.TO_MAIN:
                    // 跳转到主页面
                    goToActivityAndClearTask(MainActivity.class);
                    removeCurrentActivity();
                    break;
                case AppConst.TO_LOGIN:
                    // 跳转到登录页面
                    goToActivityAndClearTask(LoginActivity.class);
                    removeCurrentActivity();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void init() {
        super.init();

        // 获取保存的用户token及id
        token = UserCache.getUserToken();
        // Both values are captured once here, so initData decides on the state cached at startup.
        userid = UserCache.getUserID();

        // 权限请求
        PermissionGen.with(this)
                .addRequestCode(100)
                .permissions(
                        android.Manifest.permission.ACCESS_NETWORK_STATE,
                        android.Manifest.permission.ACCESS_WIFI_STATE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_PHONE_STATE
                )
                .request();
        // Request code 100 above must match the @PermissionFail value on doFailSomething for a
        // denial to reach that method. startTime is taken after the request is made, and toToMain
        // measures its two-second minimum from it.
        startTime = System.currentTimeMillis();      // 请求开始的时间
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // 标题隐藏
        mTitleBar.setVisibility(View.GONE);
        // 设置动画效果
        setAnimation();
    }

    /**
     * The empty body overrides the base version, so nothing it would do runs for this screen.
     */
    @Override
    protected void setupAppBarAndToolbar() {
        // 这里不需要设置appbar
    }

    @Override
    protected void initData() {
        super.initData();

        // 如果不为空进行网络验证
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userid)) {
            // The server is asked only when both token and id are non-empty; if either is missing,
            // login opens after the delay.
            mPresenter.accSSOTokenCheck(token, userid);
        } else {
            toToMain(false);
        }
    }

    /**
     * 设置动画
     */
    private void setAnimation() {
        // 设置动画效果
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // The fade has the same length as the two-second minimum enforced in toToMain.
        alphaAnimation.setDuration(2000);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        mLlWelcome.startAnimation(alphaAnimation);
    }

    /**
     * 跳转到主页面
     * @param rightToken    是否跳转到主界面
     */
    @Override
    public void toToMain(boolean rightToken) {

        // 固定请求启动延迟时间为2秒，不够的需要补齐时间
        long currentTime = System.currentTimeMillis();
        // For example, if the reply arrives 500 ms after startTime, remainTime is 1500; after 2600
        // ms it is -600, which the next line clamps to 0 so the message is sent at once.
        long remainTime = 2000 - (currentTime - startTime);
        remainTime = remainTime < 0 ? 0 : remainTime;

        // 是否跳转到主页面
        if (!rightToken) {
            mHandler.sendEmptyMessageDelayed(AppConst.TO_LOGIN, remainTime);
        } else {
            // 跳转到主页面
            boolean isLogin = false;
            // Even with a valid token, the user id is read again from UserCache and must be
            // non-empty for the main screen to open; otherwise login opens.
            if (!TextUtils.isEmpty(UserCache.getUserID())) {
                isLogin = true;
            }
            if (isLogin) {
                mHandler.sendEmptyMessageDelayed(AppConst.TO_MAIN, remainTime);
            } else {
                // 跳转到登录页面
                mHandler.sendEmptyMessageDelayed(AppConst.TO_LOGIN, remainTime);
            }
        }
    }

    /**
     * 权限请求结果回调
     * @param requestCode       请求code
     * @param permissions       权限列表
     * @param grantResults      授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to PermissionGen lets it dispatch the result to the annotated method, such as
        // doFailSomething for code 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 权限获取失败回调
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        // A denial only shows this toast; the screen change driven by toToMain goes ahead
        // regardless.
        ToastUtil.showBottom(UIUtils.getString(R.string.request_permissions_error), 6000);
    }

    @Override
    protected void onDestroy() {
        // Pending TO_MAIN/TO_LOGIN messages are then dropped, so no screen opens after this one
        // is destroyed.
        super.onDestroy();
        // 移除handler中的全部消息
        mHandler.removeCallbacksAndMessages(null);
    }
}

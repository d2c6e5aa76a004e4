/*
 * Hosts three tab fragments in one container and shows only one at a time by showing and hiding
 * them; the bottom radio group drives the switch. On first creation all three fragments are added
 * under fixed tags, and after recreation they are looked up by those same tags. The intent extra
 * read in init decides whether the first tab shown is the account tab or the market tab. The back
 * key needs two presses within 2000 ms to leave; a Handler message re-arms the first press.
 */
package com.selvetec.zbk.module.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selvetec.zbk.R;
import com.selvetec.zbk.app.AppConst;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.account.main.AccountFragment;
import com.selvetec.zbk.module.base.MyBaseActivity;
import com.selvetec.zbk.module.base.MyBasePresenter;
import com.selvetec.zbk.module.market.main.MarketFragment;
import com.selvetec.zbk.module.service.main.ServiceFragment;

/**
 * 主页面
 */
public class MainActivity extends MyBaseActivity {

    /**
     * Starts as an empty string, but init may overwrite it with null when the extra is absent; the
     * comparison in initView is called on the constant, so null simply means the default tab.
     */
    private String changePhone = "";

    @Override
    protected void init() {
        super.init();
        changePhone = getIntent().getStringExtra(AppConst.CHANGE_PHONE_KEY);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MyBasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @BindView(R.id.rg_main)
    RadioGroup mRgMain;
    @BindView(R.id.rb_market)
    RadioButton mRbMarket;
    @BindView(R.id.rb_service)
    RadioButton mRbService;
    @BindView(R.id.rb_account)
    RadioButton mRbAccount;

    /**
     * These three must be set before switchFragment runs, because every branch there calls methods
     * on all three.
     */
    private MarketFragment mMarketFragment;
    private ServiceFragment mServiceFragment;
    private AccountFragment mAccountFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTitleBar.setVisibility(View.GONE);
        // When state is restored, the fragment manager has already re-created the tagged
        // fragments, so adding new ones here would stack duplicates in the same container.
        if (savedInstanceState != null) {
            mMarketFragment = (MarketFragment) getSupportFragmentManager().findFragmentByTag("mMarketFragment");
            mServiceFragment = (ServiceFragment) getSupportFragmentManager().findFragmentByTag("mServiceFragment");
            mAccountFragment = (AccountFragment) getSupportFragmentManager().findFragmentByTag("mAccountFragment");
        } else {
            mMarketFragment = new MarketFragment();
            mServiceFragment = new ServiceFragment();
            mAccountFragment = new AccountFragment();
            // The tags here must match the strings passed to findFragmentByTag above, or
            // restoration would leave the fields null.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container_main, mMarketFragment, "mMarketFragment")
                    .add(R.id.fl_container_main, mServiceFragment, "mServiceFragment")
                    .add(R.id.fl_container_main, mAccountFragment, "mAccountFragment")
                    .commit();
        }
        // Index 2 is the account tab; any other value of the extra, including null, opens the
        // market tab at index 0.
        if (AppConst.CHANGE_PHONE_VALUE.equalsIgnoreCase(changePhone)) {
            switchFragment(2);
        } else {
            switchFragment(0);
        }
    }

    @Override
    protected void setupAppBarAndToolbar() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Maps the checked button to a tab index. switchFragment also checks buttons itself, but
        // it only re-checks the button that is already checked, so no further switch follows.
        mRgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_market:
                        switchFragment(0);
                        break;
                    case R.id.rb_service:
                        switchFragment(1);
                        break;
                    case R.id.rb_account:
                        switchFragment(2);
                        break;
                }
            }
        });
    }

    /**
     * Index 0 is market, 1 is service and 2 is account; any other value commits an empty
     * transaction. The user-visible hint is set next to each show or hide, and the radio buttons
     * are synced so that a switch made in code, such as opening on tab 2, also shows in the bar.
     */
    private void switchFragment(int currentIndex) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (currentIndex) {
            case 0:
                ft.show(mMarketFragment).hide(mServiceFragment).hide(mAccountFragment);
                mMarketFragment.setUserVisibleHint(true);
                mServiceFragment.setUserVisibleHint(false);
                mAccountFragment.setUserVisibleHint(false);
                mRbMarket.setChecked(true);
                mRbService.setChecked(false);
                mRbAccount.setChecked(false);
                break;
            case 1:
                ft.show(mServiceFragment).hide(mMarketFragment).hide(mAccountFragment);
                mServiceFragment.setUserVisibleHint(true);
                mMarketFragment.setUserVisibleHint(false);
                mAccountFragment.setUserVisibleHint(false);
                mRbMarket.setChecked(false);
                mRbService.setChecked(true);
                mRbAccount.setChecked(false);
                break;
            case 2:
                ft.show(mAccountFragment).hide(mMarketFragment).hide(mServiceFragment);
                mAccountFragment.setUserVisibleHint(true);
                mMarketFragment.setUserVisibleHint(false);
                mServiceFragment.setUserVisibleHint(false);
                mRbMarket.setChecked(false);
                mRbService.setChecked(false);
                mRbAccount.setChecked(true);
                break;
        }
        ft.commit();
    }

    /**
     * True means the next back press only warns; false means a second press within the window
     * leaves the screen.
     */
    private boolean flag = true;
    private static final int WHAT_RESET_BACK = 1;
    /**
     * Its only job is to set flag back to true when the delayed reset message arrives.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_RESET_BACK:
                    flag = true;
                    break;
            }
        }
    };

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // For example, a press at 0 ms warns, a press at 1500 ms goes to the default handling, and
        // a press at 2500 ms warns again because the reset has already fired.
        if (keyCode == KeyEvent.KEYCODE_BACK && flag) {
            UIUtils.showToast("再点击一次，退出珠宝库", false);
            flag = false;
            handler.sendEmptyMessageDelayed(WHAT_RESET_BACK, 2000);
        } else {
            return super.onKeyUp(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending reset message so it cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        // Clears Glide's in-memory image cache when the main screen is destroyed.
        Glide.get(this).clearMemory();
        System.gc();
    }
}

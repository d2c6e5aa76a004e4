/*
 * A screen that only supplies the activity_period_time layout and no presenter; every other
 * behaviour comes from MyBaseActivity.
 */
package com.selvetec.zbk.module.activity;

import com.selvetec.zbk.R;
import com.selvetec.zbk.module.base.MyBaseActivity;
import com.selvetec.zbk.module.base.MyBasePresenter;

public class PeriodTimeActivity extends MyBaseActivity {

    @Override
    protected MyBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_period_time;
    }


}

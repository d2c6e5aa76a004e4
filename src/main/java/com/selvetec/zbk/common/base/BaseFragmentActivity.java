package com.selvetec.zbk.common.base;

import android.support.v4.app.FragmentActivity;

/**
 * 基类FragmentActivity
 */
public class BaseFragmentActivity extends FragmentActivity {


}

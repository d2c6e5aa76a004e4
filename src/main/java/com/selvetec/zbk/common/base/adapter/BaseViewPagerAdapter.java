/*
 * Serves fragments to a ViewPager from a list filled by addFragment in insertion order. Each
 * page's title is taken from the same position in the titles array, so fragment order and title
 * order must match.
 */
package com.selvetec.zbk.common.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的Fragment适配器，标题取自titles
 */
public class BaseViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Must hold at least as many entries as fragments added; otherwise getPageTitle throws
     * ArrayIndexOutOfBoundsException, and a null array throws NullPointerException.
     */
    private String[] mTitles;

    public BaseViewPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    public void addFragment(Fragment fragment) {
        // getCount reads this list's size directly, so the page count grows with each fragment
        // added.
        mFragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    /**
     * 不销毁页面，切回时列表还在
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}

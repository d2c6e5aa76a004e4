/*
 * Hands out one shared instance each of the market, service and account fragments, created lazily
 * on first request, plus a fresh item-market fragment per call that carries a title and a code key
 * in its arguments. The getters for the shared fragments and the singleton accessor all lock on
 * the class object, so each fragment is built at most once per manager. The index constants 0, 1
 * and 2 and the name strings label those three fragments, and the two item-market strings are the
 * Bundle keys its arguments use.
 */
package com.selvetec.zbk.manager;

import android.os.Bundle;

import com.selvetec.zbk.module.account.main.AccountFragment;
import com.selvetec.zbk.module.market.main.ItemMarketFragment;
import com.selvetec.zbk.module.market.main.MarketFragment;
import com.selvetec.zbk.module.service.main.ServiceFragment;

/**
 * Fragment 管理
 */

public class FragmentFactoryManager {

    public final static int RB_Market_Index    = 0;
    public final static int RB_Service_Index   = 1;
    public final static int RB_Account_Index   = 2;


    public final static String RB_Market_Name    = "mMarketFragment";
    public final static String RB_Service_Name   = "mServiceFragment";
    public final static String RB_Account_Name   = "mAccountFragment";


    /**
     * Bundle keys under which getItemMarketFragment stores the title and the code key; whatever
     * reads those arguments must use these same strings.
     */
    public final static String My_ItemMarketFragment_Name     = "mItemMarketFragment";
    public final static String My_ItemMarketFragment_Name_Key = "mItemMarketFragment_key";


    private static FragmentFactoryManager mInstance;

    private MarketFragment     mMarketFragment;
    private ServiceFragment    mServiceFragment;
    private AccountFragment    mAccountFragment;



    private FragmentFactoryManager() {
    }

    /**
     * Double-checked: the outer null test skips the lock once the instance exists, and the inner
     * test keeps two threads that both saw null from each building one.
     */
    public static FragmentFactoryManager getInstance() {
        if (mInstance == null) {
            synchronized (FragmentFactoryManager.class) {
                if (mInstance == null) {
                    mInstance = new FragmentFactoryManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Same double-check as getInstance, on the same class lock, so these getters also wait on one
     * another; every call after the first returns the same MarketFragment.
     */
    public MarketFragment getMarketFragment() {
        if (mMarketFragment == null)
            synchronized (FragmentFactoryManager.class) {
                if (mMarketFragment == null)
                    mMarketFragment = new MarketFragment();
            }
        return mMarketFragment;
    }

    public ServiceFragment getServiceFragment() {
        if (mServiceFragment == null)
            synchronized (FragmentFactoryManager.class) {
                if (mServiceFragment == null)
                    mServiceFragment = new ServiceFragment();
            }
        return mServiceFragment;
    }


    public AccountFragment getAccountFragment() {
        if (mAccountFragment == null)
            synchronized (FragmentFactoryManager.class) {
                if (mAccountFragment == null)
                    mAccountFragment = new AccountFragment();
            }
        return mAccountFragment;
    }



    /**
     * Static and never cached, so each call builds a separate fragment; both strings go into the
     * Bundle as given, null included.
     */
    public static ItemMarketFragment getItemMarketFragment(String itemMarketTitleName, String itemMarketCodeKey) {
        ItemMarketFragment mItemMarketFragment = new ItemMarketFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString(My_ItemMarketFragment_Name, itemMarketTitleName);
        mBundle.putString(My_ItemMarketFragment_Name_Key, itemMarketCodeKey);
        mItemMarketFragment.setArguments(mBundle);
        return mItemMarketFragment;
    }

}

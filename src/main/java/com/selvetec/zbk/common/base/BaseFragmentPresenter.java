/*
 * Holds the BaseFragmentActivity that a presenter works with. The private constructor means every
 * instance receives it through the public one.
 */
package com.selvetec.zbk.common.base;

/**
 * BaseFragmentPresenter
 */
public class BaseFragmentPresenter<V> {

    public BaseFragmentActivity mContext;

    private BaseFragmentPresenter() {
    }

    public BaseFragmentPresenter(BaseFragmentActivity mContext) {
        this.mContext = mContext;
    }
}

/*
 * Holds the owning activity, plus a view typed V that is set by attachView, returned by getView,
 * and set back to null by detachView.
 */
package com.selvetec.zbk.common.base;

/**
 * BasePresenter，持有界面V
 */
public class BasePresenter<V> {

    public BaseActivity mContext;
    private V mView;

    public BasePresenter(BaseActivity mContext) {
        this.mContext = mContext;
    }

    /**
     * 绑定界面，传入的界面须实现V
     */
    @SuppressWarnings("unchecked")
    public void attachView(Object view) {
        // V is erased, so a wrong view type is not rejected here; the ClassCastException appears
        // later, where getView's result is used as V.
        mView = (V) view;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }
}

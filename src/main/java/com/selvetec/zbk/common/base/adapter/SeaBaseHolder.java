/*
 * Base for view holders that inflate their own item layout, tag its root view with themselves and
 * bind subclass fields to it. Callers push an item through setData, which stores it and asks the
 * subclass to redraw.
 */
package com.selvetec.zbk.common.base.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.selvetec.zbk.common.utils.UIUtils;

public abstract class SeaBaseHolder<T> {
    private View mRootView;

    public SeaBaseHolder() {

        // getItemLayoutId runs inside this base constructor, before subclass field initializers,
        // so it must return a constant resource id.
        mRootView = UIUtils.getView(getItemLayoutId());
        // 设置tag标签
        mRootView.setTag(this);
        ButterKnife.bind(this, mRootView);
    }


    /**
     * 获取子布局
     *
     * @return
     */
    protected abstract int getItemLayoutId();

    private T data;

    public T getData() {
        return this.data;
    }

    public void setData(T data) {
        // The item is stored before refreshView runs, so the subclass can also read it through
        // getData.
        this.data = data;
        refreshView(data);
    }


    /**
     * 获取填过的View
     *
     * @return
     */
    public View getRootView() {
        return mRootView;
    }

    /**
     * 刷新视图
     */
    protected abstract void refreshView(T data);

}

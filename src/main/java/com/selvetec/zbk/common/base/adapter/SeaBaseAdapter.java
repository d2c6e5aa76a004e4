/*
 * Backs a ListView or GridView with a list of items. Subclasses create a holder for each new row;
 * getView reuses the holder stored on a recycled row, binds the item to it and returns the
 * holder's root view.
 */
package com.selvetec.zbk.common.base.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView、GridView通用Adapter，条目视图由SeaBaseHolder提供
 */
public abstract class SeaBaseAdapter<T> extends BaseAdapter {

    private List<T> mDataList;

    public SeaBaseAdapter(List<T> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem is never called for it.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids do not stay with items when the list changes.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        SeaBaseHolder<T> holder;
        if (convertView == null) {
            holder = getHolder();
        } else {
            // getView never sets this tag itself; the holder's root view must carry its holder as
            // the tag, or this cast fails or yields null.
            holder = (SeaBaseHolder<T>) convertView.getTag();
        }
        holder.setData(getItem(position));
        return holder.getRootView();
    }

    /**
     * 获取条目的Holder
     *
     * @return
     */
    protected abstract SeaBaseHolder<T> getHolder();
}

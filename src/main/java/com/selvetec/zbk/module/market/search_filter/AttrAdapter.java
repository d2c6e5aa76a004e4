/*
 * Shows a list of attribute models as text cells, drawing checked ones with the selected
 * background and white text and the rest with the unselected background and gray text. The owner
 * fills it through the two-argument notifyDataSetChanged, which replaces the held list with either
 * every item or only the first three and then redraws.
 */
package com.selvetec.zbk.module.market.search_filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvetec.zbk.R;

import java.util.ArrayList;
import java.util.List;

public class AttrAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty and is refilled only by the two-argument notifyDataSetChanged. It holds the
     * caller's model objects, so check flags changed elsewhere show on the next redraw.
     */
    private List<AttributeModel> mData;

    public AttrAdapter(Context context) {
        mData = new ArrayList<>();
        mContext = context;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyView myView;
        // A cell is inflated only when no recycled view is given, and its text view is cached in
        // the tag so reused cells skip the lookup.
        if (convertView == null) {
            myView = new MyView();
            convertView = View.inflate(mContext, R.layout.search_filter_attr_list_item, null);
            myView.attr = convertView.findViewById(R.id.itemName);
            convertView.setTag(myView);
        } else {
            myView = (MyView) convertView.getTag();
        }
        myView.attr.setText(mData.get(position).getName());
        if (mData.get(position).isChecked()) {
            myView.attr.setBackgroundResource(R.drawable.category_attr_selected_shape);
            myView.attr.setTextColor(Color.WHITE);
        } else {
            myView.attr.setBackgroundResource(R.drawable.category_attr_unselected_shape);
            myView.attr.setTextColor(Color.GRAY);
        }

        return convertView;
    }

    static class MyView {

        public TextView attr;
    }


    /**
     * 刷新适配器
     *
     * @param isUnfold     数据是否展开
     * @param tempData 列表要显示的数据实体集合
     */
    public void notifyDataSetChanged(boolean isUnfold, List<AttributeModel> tempData) {
        // A null or empty list returns before the clear, so the previous items stay on screen.
        if (tempData == null || tempData.size() == 0) {
            return; // 传递的数据源不能为空或者没有数据
        }
        mData.clear();
        if (isUnfold) { // 展开数据
            mData.addAll(tempData);
        } else {
            // In folded mode only the first three items are kept: five items give three cells, and
            // two items give two.
            for (int i = 0; i < tempData.size(); i++) {
                if (i < 3) {
                    mData.add(tempData.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }


}

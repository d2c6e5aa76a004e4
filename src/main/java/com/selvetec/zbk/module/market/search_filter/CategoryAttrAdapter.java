/*
 * Builds one row per category, showing its name, a fold arrow and a grid of its attribute values
 * drawn by an inner AttrAdapter. The category's nameIsChecked flag is the fold state: when true,
 * the row shows the up arrow and every value; when false, the down arrow and only the first three.
 * Tapping the arrow flips the flag and refills the grid. Tapping a value toggles it, clears the
 * other values in that category and unfolds the row. All of this state is written into the model
 * list passed to the constructor.
 */
package com.selvetec.zbk.module.market.search_filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvetec.zbk.R;

import java.util.List;

public class CategoryAttrAdapter extends BaseAdapter {

    /**
     * This is the caller's own list, not a copy, so fold and check flags written here are visible
     * to whoever holds it.
     */
    private List<CategoryAttrListModel> mData;
    private Context mContext;

    public CategoryAttrAdapter(Context context, List<CategoryAttrListModel> data) {
        mContext = context;
        mData = data;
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
        MyView holder;
        if (convertView == null) {
            holder = new MyView();
            convertView = View.inflate(mContext, R.layout.search_filter_attr_list, null);
            holder.name = convertView.findViewById(R.id.searchFilterAttrName);
            holder.img = convertView.findViewById(R.id.searchFilterAttrImg);
            holder.grid = convertView.findViewById(R.id.searchFilterAttrGrid);
            holder.grid.setSelector(new ColorDrawable(Color.TRANSPARENT));  // 去除选中点击背景色
            convertView.setTag(holder);
        } else {
            holder = (MyView) convertView.getTag();
        }
        holder.name.setText(mData.get(position).getName());
        holder.img.setImageResource(mData.get(position).isNameIsChecked() ? R.mipmap.sort_common_up : R.mipmap.sort_common_down);
        // A fresh inner adapter is made on every bind so a recycled row never shows another
        // category's values. The listeners below are also set again each time, so they refer to
        // this position.
        final AttrAdapter mAttrAdapter = new AttrAdapter(mContext);
        holder.grid.setAdapter(mAttrAdapter);
        mAttrAdapter.notifyDataSetChanged(mData.get(position).isNameIsChecked(), mData.get(position).getAttributeModels());
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow is picked from the flag before it is flipped, so a row that was
                // unfolded gets the down arrow and then folds.
                if (mData.get(position).isNameIsChecked()) {
                    ((ImageView) v).setImageResource(R.mipmap.sort_common_down);
                } else {
                    ((ImageView) v).setImageResource(R.mipmap.sort_common_up);
                }
                mData.get(position).setNameIsChecked(!mData.get(position).isNameIsChecked());
                mAttrAdapter.notifyDataSetChanged(mData.get(position).isNameIsChecked(), mData.get(position).getAttributeModels());
            }
        });
        final MyView viewHolder = holder;
        holder.grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                viewHolder.img.setImageResource(R.mipmap.sort_common_up);
                // At most one value per category stays checked: the tapped one flips and every
                // other is cleared. With value 0 checked, tapping value 2 leaves only 2 checked,
                // and tapping 2 again leaves none checked.
                mData.get(position).getAttributeModels().get(position1).setChecked(!mData.get(position).getAttributeModels().get(position1).isChecked());
                for (int i = 0; i < mData.get(position).getAttributeModels().size(); i++) {
                    if (i != position1) {
                        mData.get(position).getAttributeModels().get(i).setChecked(false);
                    }
                }
                // The flag is the fold state, and the grid stays unfolded after every pick, whether
                // it checked or unchecked an item.
                mData.get(position).setNameIsChecked(true);
                mAttrAdapter.notifyDataSetChanged(true, mData.get(position).getAttributeModels());
            }
        });
        return convertView;
    }

    static class MyView {

        public TextView name;
        public ImageView img;
        public GridView grid;
    }

}

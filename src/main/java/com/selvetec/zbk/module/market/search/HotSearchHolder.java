/*
 * Shows one hot-search string: getItemLayoutId names the item layout, and refreshView writes the
 * string into the bound itemName text view.
 */
package com.selvetec.zbk.module.market.search;

import android.widget.TextView;

import butterknife.BindView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.common.base.adapter.SeaBaseHolder;

public class HotSearchHolder extends SeaBaseHolder<String> {
    @BindView(R.id.itemName)
    TextView mItemName;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_hot_search;
    }

    @Override
    protected void refreshView(String data) {
        mItemName.setText(data);
    }
}

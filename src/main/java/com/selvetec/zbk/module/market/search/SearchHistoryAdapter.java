/*
 * Shows each past search string in an item_search_history row whose close child reports taps back
 * to the presenter for removal.
 */
package com.selvetec.zbk.module.market.search;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.selvetec.zbk.R;

public class SearchHistoryAdapter extends BGARecyclerViewAdapter<String> {
    public SearchHistoryAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_search_history);
    }


    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
        // Registering R.id.close here is what lets the presenter's item-child listener receive
        // taps on that view.
        viewHolderHelper.setItemChildClickListener(R.id.close);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        helper.setText(R.id.itemName,model);
    }
}

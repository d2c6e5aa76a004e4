/*
 * Feeds a list of hot-search strings to the grid through the shared base adapter.
 */
package com.selvetec.zbk.module.market.search;

import com.selvetec.zbk.common.base.adapter.SeaBaseAdapter;
import com.selvetec.zbk.common.base.adapter.SeaBaseHolder;

import java.util.List;

public class HotSearchAdapter extends SeaBaseAdapter<String> {
    public HotSearchAdapter(List<String> dataList){
        super(dataList);
    }

    @Override
    protected SeaBaseHolder<String> getHolder() {
        // A fresh HotSearchHolder is returned on every call, so holders never share view state.
        return new HotSearchHolder();
    }
}

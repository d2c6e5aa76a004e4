/*
 * Grid adapter over a list of image strings. Each cell gets a new ItemMarketDetailGridViewHolder
 * from getHolder, built with the stored context so the holder can load its string through Glide.
 */
package com.selvetec.zbk.module.market.item_detail;

import android.content.Context;

import com.selvetec.zbk.common.base.adapter.SeaBaseAdapter;
import com.selvetec.zbk.common.base.adapter.SeaBaseHolder;

import java.util.List;

public class ItemMarketDetailGridViewAdapter extends SeaBaseAdapter<String> {

    private Context mContext;

    public ItemMarketDetailGridViewAdapter(Context context, List<String> data) {
        super(data);
        mContext = context;
    }

    @Override
    protected SeaBaseHolder<String> getHolder() {
        return new ItemMarketDetailGridViewHolder(mContext);
    }
}

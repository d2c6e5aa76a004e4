/*
 * Grid cell that shows one image string through Glide. The constructor fixes the image view's
 * height to the first value from DensityUtil.getScreenWH(), and refreshView loads each new string
 * into that view.
 */
package com.selvetec.zbk.module.market.item_detail;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selvetec.zbk.R;
import com.selvetec.zbk.common.base.adapter.SeaBaseHolder;
import com.selvetec.zbk.common.utils.DensityUtil;

public class ItemMarketDetailGridViewHolder extends SeaBaseHolder<String> {

    /**
     * Read once when the class loads and shared by all holders.
     */
    private static int width = DensityUtil.getScreenWH()[0];
    private Context mContext;

    @BindView(R.id.itemMarketDetailGridViewIv)
    ImageView itemMarketDetailGridViewIv;

    public ItemMarketDetailGridViewHolder(Context context) {
        mContext = context;
        ViewGroup.LayoutParams ps = itemMarketDetailGridViewIv.getLayoutParams();
        ps.height = width;
        itemMarketDetailGridViewIv.setLayoutParams(ps);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_market_detail_grid_view;
    }

    /**
     * The placeholder shows both while loading and on failure. Images are disk-cached in all forms
     * but kept out of the memory cache, and fitCenter scales each one inside the fixed-height
     * view.
     */
    @Override
    protected void refreshView(String data) {
        // 图片
        Glide.with(mContext)
                .load(data)
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .fitCenter()
                .into(itemMarketDetailGridViewIv);
    }
}

/*
 * Binds each ItemMarketModel to a grid cell: the title, the discounted price from UserCache next
 * to the listed price, and an image loaded with Glide at a fixed height. It also registers the
 * share icon for child clicks, which the presenter handles.
 */
package com.selvetec.zbk.module.market.main;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selvetec.zbk.R;
import com.selvetec.zbk.common.utils.DensityUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.cache.UserCache;

/**
 * Description：产品规划item数据适配器
 *
 */

public class ItemMarketFragmentAdapter extends BGARecyclerViewAdapter<ItemMarketModel> {

    /**
     * Computed once when the class loads: the first value of DensityUtil.getScreenWH() minus 40,
     * halved, e.g. 1080 gives 520. A later change in screen size does not update it.
     */
    private static int width = (DensityUtil.getScreenWH()[0] - 40) / 2;

    public ItemMarketFragmentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_market_item_fragment);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
        // Only the share icon reports child clicks; the presenter's listener acts on them.
        viewHolderHelper.setItemChildClickListener(R.id.itemMarketItemFragmentIvShare);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ItemMarketModel data) {
        //数值
        helper.setText(R.id.itemMarketItemFragmentTvTitle, data.getTitle())
                .setText(R.id.itemMarketItemFragmentTvPrice, UIUtils.getString(R.string.Money, UserCache.getDiscountPrice(data.getPrice()) + ""))
                .setText(R.id.itemMarketItemFragmentTvOldPrice, UIUtils.getString(R.string.MarketPrice, data.getPrice() + ""));

        //图片
        ImageView imageView = helper.getImageView(R.id.itemMarketItemFragmentIv);
        ViewGroup.LayoutParams ps = imageView.getLayoutParams();
        // Every image gets the same height, width, so rows in the two-column grid line up.
        ps.height = width;
        imageView.setLayoutParams(ps);
        // Cached on disk but not in memory. The placeholder shows while loading and on error, and
        // centerCrop fills the fixed-height view.
        Glide.with(mContext)
                .load("http://app.example/uploads/" + data.getPic())
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .centerCrop()
                .into(helper.getImageView(R.id.itemMarketItemFragmentIv));
    }
}

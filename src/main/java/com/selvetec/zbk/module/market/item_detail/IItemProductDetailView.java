/*
 * View contract for the product detail screen. Besides the IBaseView feedback calls, it takes the
 * banner image list and hands out the banner, text views, cost row and image grid directly.
 * Whoever fills the screen sets their contents on those widgets itself, rather than passing values
 * through this interface.
 */
package com.selvetec.zbk.module.market.item_detail;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selvetec.zbk.module.base.IBaseView;
import com.selvetec.zbk.module.market.search_filter.NoScrollGridview;

import java.util.List;

public interface IItemProductDetailView extends IBaseView {
    void setBannerDataList(List<String> bannerDataList);

    BGABanner getBanner();

    TextView getItemMarketDetailTvGoodsName();

    TextView getItemMarketDetailTvGoodsDescription();

    NoScrollGridview getItemMarketDetailRv();

    TextView getItemMarketDetailTvAddress();

    TextView getItemMarketDetailTvUpdateTime();

    TextView getItemMarketDetailTvRetailPrice();

    TextView getItemMarketDetailTvAdvicePrice();

    TextView getmItemMarketDetailTvCost();

    LinearLayout getItemMarketDetailCostLl();

    TextView getItemMarketDetailTvArtNumber();

    TextView getItemMarketDetailTvSize();

    TextView getItemIsCollectionDescriptionTv();
}

/*
 * Shows the detail screen for one market product. init reads the product ID and title from the
 * launching intent and the user ID from UserCache, and initData later passes those IDs to the
 * presenter, so initData depends on init having run first. The presenter fills the screen through
 * the getters below and hands the banner image URLs back through setBannerDataList. The activity
 * is also the banner's adapter, loading each URL with Glide, and its delegate, opening a photo
 * preview on tap. The collection button chooses between cancel and add by reading its label's
 * current text.
 */
package com.selvetec.zbk.module.market.item_detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selvetec.zbk.R;
import com.selvetec.zbk.app.AppConst;
import com.selvetec.zbk.common.utils.DensityUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.base.MyBaseActivity;
import com.selvetec.zbk.module.cache.UserCache;
import com.selvetec.zbk.module.market.search_filter.NoScrollGridview;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：item_product_detail模块
 * 描述：item_product_detail_activity
 */
public class ItemProductDetailActivity extends MyBaseActivity<IItemProductDetailView, ItemProductDetailPresenter> implements IItemProductDetailView, BGABanner.Adapter<ImageView, String>, BGABanner.Delegate<ImageView, String> {

    /**
     * Static, so it is computed once, when the class first loads, from element 0 of getScreenWH.
     * initView uses it as the banner height so the banner comes out square.
     */
    private static int width = DensityUtil.getScreenWH()[0];
    /**
     * Stays null until the presenter calls setBannerDataList; photoPreviewWrapper checks for that,
     * so a tap before loading opens nothing.
     */
    private List<String> mBannerDataList;

    @BindView(R.id.banner)
    BGABanner mBanner;
    @BindView(R.id.itemIsCollectionDescriptionTv)
    TextView mItemIsCollectionDescriptionTv;
    @BindView(R.id.itemMarketDetailTvGoodsName)
    TextView mItemMarketDetailTvGoodsName;
    @BindView(R.id.itemMarketDetailTvAdvicePrice)
    TextView mItemMarketDetailTvAdvicePrice;
    @BindView(R.id.itemMarketDetailTvRetailPrice)
    TextView mItemMarketDetailTvRetailPrice;
    @BindView(R.id.itemMarketDetailTvArtNumber)
    TextView mItemMarketDetailTvArtNumber;
    @BindView(R.id.itemMarketDetailTvAddress)
    TextView mItemMarketDetailTvAddress;
    @BindView(R.id.itemMarketDetailTvUpdateTime)
    TextView mItemMarketDetailTvUpdateTime;
    @BindView(R.id.itemMarketDetailCostLl)
    LinearLayout mItemMarketDetailCostLl;
    @BindView(R.id.itemMarketDetailTvCost)
    TextView mItemMarketDetailTvCost;
    @BindView(R.id.itemMarketDetailTvGoodsDescription)
    TextView mItemMarketDetailTvGoodsDescription;
    @BindView(R.id.itemMarketDetailTvSize)
    TextView mItemMarketDetailTvSize;
    @BindView(R.id.itemMarketDetailRv)
    NoScrollGridview mItemMarketDetailRv;
    @BindView(R.id.itemMarketDetailIvCollection)
    ImageView mItemMarketDetailIvCollection;
    @BindView(R.id.itemMarketDetailIvShare)
    ImageView mItemMarketDetailIvShare;

    /**
     * Each of these may be null if the intent lacks the extra or no user is cached; they are
     * passed on to the presenter unchecked.
     */
    private String productID;
    private String productTitle;
    private String userID;

    @Override
    protected void init() {
        super.init();
        productID = getIntent().getStringExtra(AppConst.PRODUCT_ID_KEY);
        productTitle = getIntent().getStringExtra(AppConst.PRODUCT_TITLE_KEY);
        userID = UserCache.getUserID();
    }

    @Override
    protected ItemProductDetailPresenter createPresenter() {
        return new ItemProductDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_market_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        //设置Banner为正方形
        ViewGroup.LayoutParams ps = mBanner.getLayoutParams();
        // Setting the height to the same value as the width gives the square banner; the params
        // are set again so the banner lays out with the new height.
        ps.height = width;
        mBanner.setLayoutParams(ps);

        mTitleBar.setTitle(productTitle);
        mTitleBar.setTitleColor(Color.WHITE);

        // This activity supplies the banner's item views (fillBannerItem) and handles its clicks
        // (onBannerItemClick).
        mBanner.setAdapter(this);
        mBanner.setDelegate(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mItemMarketDetailIvCollection.setOnClickListener(v -> {

            // The label's trimmed text is compared without regard to case; if it matches neither
            // string resource, for example before the detail has loaded, the tap does nothing.
            String isCollectionSuccess = mItemIsCollectionDescriptionTv.getText().toString().trim();

            // A label reading cancel_collection_btn makes the tap cancel the collection; a label
            // reading cancel_add_collection_btn makes it add to the collection.
            if (UIUtils.getString(R.string.cancel_collection_btn).equalsIgnoreCase(isCollectionSuccess)) {
                mPresenter.proCancelCollect(userID, productID);
            } else if (UIUtils.getString(R.string.cancel_add_collection_btn).equalsIgnoreCase(isCollectionSuccess)) {
                mPresenter.proAddToCollect(userID, productID);
            }

        });

        mItemMarketDetailIvShare.setOnClickListener(v -> mPresenter.shareWeiXin(userID, productID));
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.proProductDetail(userID, productID);
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // The placeholder shows while loading and again on failure; the memory cache is skipped
        // but the disk cache is kept, so repeat views read from disk rather than the network.
        Glide.with(this)
                .load(model)
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(itemView);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        // position indexes into mBannerDataList, so the banner models must be in the same order as
        // that list.
        photoPreviewWrapper(mBannerDataList, position);
    }

    /**
     * 图像预览，参数是图像地址集合，以及当前要查看的图片索引id
     */
    private void photoPreviewWrapper(List<String> selectedImages, int currentPosition) {
        // A null or empty list opens nothing; a single image opens the single-image preview and
        // ignores currentPosition.
        if (selectedImages != null && selectedImages.size() > 0) {
            // Passed to the preview screen as its save directory, a subfolder of the app's file
            // dir.
            File downloadDir = new File(UIUtils.getFileDir(this), "ZBKPictureDownload");
            if (selectedImages.size() == 1) {
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, selectedImages.get(0)));
            } else if (selectedImages.size() > 1) {
                // The cast requires the list given to setBannerDataList to actually be an
                // ArrayList.
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, (ArrayList<String>) selectedImages, currentPosition));
            }
        }
    }

    /**
     * These getters let the presenter write into the bound views without holding the activity's
     * fields.
     */
    @Override
    public BGABanner getBanner() {
        return mBanner;
    }

    @Override
    public void setBannerDataList(List<String> dataList) {
        // Keeps the caller's list reference as is, so later changes to that list show up in the
        // preview.
        this.mBannerDataList = dataList;
    }

    @Override
    public TextView getItemIsCollectionDescriptionTv() {
        return mItemIsCollectionDescriptionTv;
    }

    @Override
    public TextView getItemMarketDetailTvGoodsName() {
        return mItemMarketDetailTvGoodsName;
    }

    @Override
    public TextView getItemMarketDetailTvAdvicePrice() {
        return mItemMarketDetailTvAdvicePrice;
    }

    @Override
    public TextView getItemMarketDetailTvRetailPrice() {
        return mItemMarketDetailTvRetailPrice;
    }

    @Override
    public TextView getItemMarketDetailTvArtNumber() {
        return mItemMarketDetailTvArtNumber;
    }

    @Override
    public TextView getItemMarketDetailTvAddress() {
        return mItemMarketDetailTvAddress;
    }

    @Override
    public TextView getItemMarketDetailTvUpdateTime() {
        return mItemMarketDetailTvUpdateTime;
    }

    @Override
    public LinearLayout getItemMarketDetailCostLl() {
        return mItemMarketDetailCostLl;
    }

    @Override
    public TextView getmItemMarketDetailTvCost() {
        return mItemMarketDetailTvCost;
    }

    @Override
    public TextView getItemMarketDetailTvGoodsDescription() {
        return mItemMarketDetailTvGoodsDescription;
    }

    @Override
    public TextView getItemMarketDetailTvSize() {
        return mItemMarketDetailTvSize;
    }

    @Override
    public NoScrollGridview getItemMarketDetailRv() {
        return mItemMarketDetailRv;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Every view is null-checked because the ViewBinding's unbind sets these fields to null.
        if (mBanner != null) {
            mBanner.destroyDrawingCache();
            mBanner.clearDisappearingChildren();
        }

        if (mItemMarketDetailRv != null) {
            mItemMarketDetailRv.destroyDrawingCache();
            mItemMarketDetailRv = null;
        }

        if (mItemMarketDetailIvCollection != null) {
            mItemMarketDetailIvCollection.destroyDrawingCache();
            mItemMarketDetailIvCollection = null;
        }

        if (mItemMarketDetailIvShare != null) {
            mItemMarketDetailIvShare.destroyDrawingCache();
            mItemMarketDetailIvShare = null;
        }

        //Glide清理内部缓存
        Glide.get(this).clearMemory();
        System.gc();
    }
}

/*
 * Connects the activity's view fields to the views in its inflated layout. The two-argument
 * constructor looks up each ID under source and assigns the result, cast to the field's type. The
 * one-argument form uses the window's decor view as that root, so it must run after the activity's
 * content view is set. unbind sets every field to null and works only once: a second call throws
 * IllegalStateException. That is why the activity's onDestroy checks each view for null.
 */
package com.selvetec.zbk.module.market.item_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selvetec.zbk.R;
import com.selvetec.zbk.module.market.search_filter.NoScrollGridview;

public class ItemProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, and that is how a repeated unbind is detected.
   */
  private ItemProductDetailActivity target;

  @UiThread
  public ItemProductDetailActivity_ViewBinding(ItemProductDetailActivity target) {
    // The decor view is the root of the whole window, so it contains every ID in the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemProductDetailActivity_ViewBinding(ItemProductDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mItemIsCollectionDescriptionTv = Utils.findRequiredViewAsType(source, R.id.itemIsCollectionDescriptionTv, "field 'mItemIsCollectionDescriptionTv'", TextView.class);
    target.mItemMarketDetailTvGoodsName = Utils.findRequiredViewAsType(source, R.id.itemMarketDetailTvGoodsName, "field 'mItemMarketDetailTvGoodsName'", TextView.class);
    target.mItemMarketDetailTvAdvicePrice = Utils.findRequiredViewAsType(source, R.id.itemMarketDetailTvAdvicePrice, "field 'mItemMarketDetailTvAdvicePrice'", TextView.class);
    target.mItemMarketDetailTvRetailPrice = Utils.findRequiredViewAsType(source, R.id.itemMarketDetailTvRetailPrice, "field 'mItemMarketDetailTvRetailPrice'", TextView.class);
    target.mItemMarketDetailTvArtNumber = Utils.findRequiredViewAsType(source, R.id.itemMarketDetailTvArtNumber, "field 'mItemMarketDetailTvArtNumber'", TextView.class);
    target.mItemMarketDetailTvAddress = Utils.findRequiredViewAsType(source, R.id.itemMarketDetailTvAddress, "field 'mItemMarketDetailTvAddress'", TextView.class);
    target.mItemMarketDetailTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.itemMarketDetailTvUpdateTime, "field 'mItemMarketDetailTvUpdateTime'", TextView.class);
    target.mItemMarketDetailCostLl = Utils.findRequiredViewAsType(source, R.id.itemMarketDetailCostLl, "field 'mItemMarketDetailCostLl'", LinearLayout.class);
    target.mItemMarketDetailTvCost = Utils.findRequiredViewAsType(source, R.id.itemMarketDetailTvCost, "field 'mItemMarketDetailTvCost'", TextView.class);
    target.mItemMarketDetailTvGoodsDescription = Utils.findRequiredViewAsType(source, R.id.itemMarketDetailTvGoodsDescription, "field 'mItemMarketDetailTvGoodsDescription'", TextView.class);
    target.mItemMarketDetailTvSize = Utils.findRequiredViewAsType(source, R.id.itemMarketDetailTvSize, "field 'mItemMarketDetailTvSize'", TextView.class);
    // The layout must declare this view as NoScrollGridview, or the typed lookup fails.
    target.mItemMarketDetailRv = Utils.findRequiredViewAsType(source, R.id.itemMarketDetailRv, "field 'mItemMarketDetailRv'", NoScrollGridview.class);
    target.mItemMarketDetailIvCollection = Utils.findRequiredViewAsType(source, R.id.itemMarketDetailIvCollection, "field 'mItemMarketDetailIvCollection'", ImageView.class);
    target.mItemMarketDetailIvShare = Utils.findRequiredViewAsType(source, R.id.itemMarketDetailIvShare, "field 'mItemMarketDetailIvShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local variable and the field is cleared before any view is released,
    // so a second call sees null and throws at once.
    ItemProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's view fields are null, and any code that touches them afterwards
    // has to check first.
    target.mBanner = null;
    target.mItemIsCollectionDescriptionTv = null;
    target.mItemMarketDetailTvGoodsName = null;
    target.mItemMarketDetailTvAdvicePrice = null;
    target.mItemMarketDetailTvRetailPrice = null;
    target.mItemMarketDetailTvArtNumber = null;
    target.mItemMarketDetailTvAddress = null;
    target.mItemMarketDetailTvUpdateTime = null;
    target.mItemMarketDetailCostLl = null;
    target.mItemMarketDetailTvCost = null;
    target.mItemMarketDetailTvGoodsDescription = null;
    target.mItemMarketDetailTvSize = null;
    target.mItemMarketDetailRv = null;
    target.mItemMarketDetailIvCollection = null;
    target.mItemMarketDetailIvShare = null;
  }
}

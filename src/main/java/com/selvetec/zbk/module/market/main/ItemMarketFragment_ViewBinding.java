/*
 * Binds the two views that ItemMarketFragment uses from an inflated layout and later releases
 * them. The constructor looks up each id in source and stores the view on target. unbind clears
 * those same fields.
 */
package com.selvetec.zbk.module.market.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selvetec.zbk.R;

public class ItemMarketFragment_ViewBinding implements Unbinder {
  private ItemMarketFragment target;

  @UiThread
  public ItemMarketFragment_ViewBinding(ItemMarketFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an error naming this field if the id is not found in
    // source, so the field is never left silently null.
    target.mMarketItemFragmentRvData = Utils.findRequiredViewAsType(source, R.id.marketItemFragmentRvData, "field 'mMarketItemFragmentRvData'", RecyclerView.class);
    target.mMarketItemFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.marketItemFragmentRefreshLayout, "field 'mMarketItemFragmentRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemMarketFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMarketItemFragmentRvData = null;
    target.mMarketItemFragmentRefreshLayout = null;
  }
}

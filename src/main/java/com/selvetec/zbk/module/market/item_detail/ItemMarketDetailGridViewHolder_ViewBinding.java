/*
 * ButterKnife binding for the grid cell holder. The constructor finds the required ImageView by id
 * in the given view, and unbind nulls that field and drops the holder reference.
 * findRequiredViewAsType throws if the view is absent or of another type, and a second unbind
 * throws IllegalStateException.
 */
package com.selvetec.zbk.module.market.item_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetec.zbk.R;

public class ItemMarketDetailGridViewHolder_ViewBinding implements Unbinder {
  private ItemMarketDetailGridViewHolder target;

  @UiThread
  public ItemMarketDetailGridViewHolder_ViewBinding(ItemMarketDetailGridViewHolder target,
      View source) {
    this.target = target;

    target.itemMarketDetailGridViewIv = Utils.findRequiredViewAsType(source, R.id.itemMarketDetailGridViewIv, "field 'itemMarketDetailGridViewIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemMarketDetailGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMarketDetailGridViewIv = null;
  }
}

/*
 * Butter Knife binding that fills MyShareActivity's two view fields from the layout by id and
 * clears them on unbind.
 */
package com.selvetec.zbk.module.account.my_share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selvetec.zbk.R;

public class MyShareActivity_ViewBinding implements Unbinder {
  private MyShareActivity target;

  @UiThread
  public MyShareActivity_ViewBinding(MyShareActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareActivity_ViewBinding(MyShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name goes into that message.
    target.mItemMyShareRvData = Utils.findRequiredViewAsType(source, R.id.itemMyShareRvData, "field 'mItemMyShareRvData'", RecyclerView.class);
    target.mItemMyShareRefreshLayout = Utils.findRequiredViewAsType(source, R.id.itemMyShareRefreshLayout, "field 'mItemMyShareRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemMyShareRvData = null;
    target.mItemMyShareRefreshLayout = null;
  }
}

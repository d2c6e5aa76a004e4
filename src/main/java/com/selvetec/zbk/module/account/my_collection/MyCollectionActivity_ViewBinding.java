/*
 * Finds a MyCollectionActivity's RecyclerView and BGARefreshLayout by layout id and stores them in
 * its fields; unbind nulls those fields, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.selvetec.zbk.module.account.my_collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selvetec.zbk.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // With no explicit root, views are searched under the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted field name is used in that error message.
    target.mItemMyCollectionCodeRvData = Utils.findRequiredViewAsType(source, R.id.itemMyCollectionCodeRvData, "field 'mItemMyCollectionCodeRvData'", RecyclerView.class);
    target.mItemMyCollectionRefreshLayout = Utils.findRequiredViewAsType(source, R.id.itemMyCollectionRefreshLayout, "field 'mItemMyCollectionRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind sees null and throws instead of
    // clearing twice.
    this.target = null;

    target.mItemMyCollectionCodeRvData = null;
    target.mItemMyCollectionRefreshLayout = null;
  }
}

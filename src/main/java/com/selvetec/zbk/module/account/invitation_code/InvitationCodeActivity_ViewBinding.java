/*
 * Fills the activity's RecyclerView and refresh-layout fields by looking up their ids in its view
 * tree, and clears them again on unbind. The presenter's view getters read these fields, so
 * binding has to happen before the presenter builds its adapter.
 */
package com.selvetec.zbk.module.account.invitation_code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selvetec.zbk.R;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  private InvitationCodeActivity target;

  @UiThread
  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mItemInvitationCodeRvData = Utils.findRequiredViewAsType(source, R.id.itemInvitationCodeRvData, "field 'mItemInvitationCodeRvData'", RecyclerView.class);
    target.mItemInvitationCodeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.itemInvitationCodeRefreshLayout, "field 'mItemInvitationCodeRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationCodeActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemInvitationCodeRvData = null;
    target.mItemInvitationCodeRefreshLayout = null;
  }
}

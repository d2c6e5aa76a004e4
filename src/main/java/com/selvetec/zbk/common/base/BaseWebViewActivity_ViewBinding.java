/*
 * Butter Knife binding for BaseWebViewActivity. The one-argument constructor searches the window's
 * decor view, the two-argument one assigns mWebView from the required view, and unbind clears that
 * field again.
 */
package com.selvetec.zbk.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetec.zbk.R;
import com.selvetec.zbk.common.widget.ProgressWebView;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
  private BaseWebViewActivity target;

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
    this.target = target;

    // If the layout lacks this id or the view is not a ProgressWebView, this throws, and the
    // message names "field 'mWebView'".
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.sea_progress_webview, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebViewActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}

/*
 * Binds a LoginActivity's two EditTexts, its Button and two TextViews into its fields by layout
 * id, and nulls all five on unbind, which throws if it runs a second time.
 */
package com.selvetec.zbk.module.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetec.zbk.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view serves as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type, naming the field in the
    // message.
    target.mLoginEtUserName = Utils.findRequiredViewAsType(source, R.id.loginEtUserName, "field 'mLoginEtUserName'", EditText.class);
    target.mLoginEtUserPassword = Utils.findRequiredViewAsType(source, R.id.loginEtUserPassword, "field 'mLoginEtUserPassword'", EditText.class);
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.loginButton, "field 'mLoginButton'", Button.class);
    // These two are bound as TextViews, so the layout views need only be TextViews.
    target.mBtnRegist = Utils.findRequiredViewAsType(source, R.id.btnRegist, "field 'mBtnRegist'", TextView.class);
    target.mBtnForgetPassword = Utils.findRequiredViewAsType(source, R.id.btnForgetPassword, "field 'mBtnForgetPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields makes a second unbind throw IllegalStateException.
    this.target = null;

    target.mLoginEtUserName = null;
    target.mLoginEtUserPassword = null;
    target.mLoginButton = null;
    target.mBtnRegist = null;
    target.mBtnForgetPassword = null;
  }
}

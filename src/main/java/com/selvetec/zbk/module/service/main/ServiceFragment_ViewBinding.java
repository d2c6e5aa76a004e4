/*
 * Connects ServiceFragment to its inflated layout for ButterKnife. The constructor looks up the
 * required LinearLayout by ID and stores it on the fragment's field, and unbind clears that field
 * again.
 */
package com.selvetec.zbk.module.service.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetec.zbk.R;

public class ServiceFragment_ViewBinding implements Unbinder {
    private ServiceFragment target;

    @UiThread
    public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
        this.target = target;

        target.mServiceWebViewContainer = Utils.findRequiredViewAsType(source, R.id.serviceWebViewContainer, "field 'mServiceWebViewContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceFragment target = this.target;
        // target is nulled on the first unbind, so a second call fails fast here instead of
        // touching a released fragment.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mServiceWebViewContainer = null;
    }
}

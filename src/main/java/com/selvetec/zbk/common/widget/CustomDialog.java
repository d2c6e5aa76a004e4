/*
 * A dialog created with the given theme, whose content is the supplied, already built view.
 */
package com.selvetec.zbk.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 显示自定义布局的Dialog
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, View layout, int themeResId) {
        super(context, themeResId);
        setContentView(layout);
    }
}

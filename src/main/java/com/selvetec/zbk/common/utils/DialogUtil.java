/*
 * Builds two-button message dialogs whose clicks go only to caller-supplied listeners.
 */
package com.selvetec.zbk.common.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 对话框工具类
 */
public class DialogUtil {

    /**
     * 创建带标题、内容和两个按钮的对话框，按钮点击只回调监听，由调用者关闭和显示
     */
    public static Dialog showMessageDialog(Context context, String title, String message, String positiveText, String negativeText,
                                           final View.OnClickListener positiveListener, final View.OnClickListener negativeListener) {
        // The buttons are given null listeners here and are rewired in onShow, which replaces the
        // default click handling that would close the dialog; the dialog stays open until a
        // listener or the caller dismisses it.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, null)
                .setNegativeButton(negativeText, null)
                .create();
        // getButton only returns the buttons after the dialog is shown, which is why the listeners
        // are attached from this callback.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positiveListener);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(negativeListener);
            }
        });
        // Returned without being shown; the caller must call show, which is also what wires the
        // listeners.
        return dialog;
    }
}

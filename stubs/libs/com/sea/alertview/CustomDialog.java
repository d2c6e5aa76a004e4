// Stand-in for the alertview library's CustomDialog: an AlertDialog with title, message and one positive button.
package com.sea.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提示对话框，由 Builder 设置标题、内容和确定按钮
 */
public class CustomDialog extends AlertDialog {

    private CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final CustomDialog mDialog;

        public Builder(Context context) {
            mDialog = new CustomDialog(context);
        }

        public Builder setTitle(int title) {
            mDialog.setTitle(title);
            return this;
        }

        public Builder setMessage(int message) {
            mDialog.setMessage(mDialog.getContext().getText(message));
            return this;
        }

        /**
         * 点击时以 (dialog, BUTTON_POSITIVE) 调用 listener
         */
        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            mDialog.setButton(BUTTON_POSITIVE, mDialog.getContext().getText(text), listener);
            return this;
        }

        public CustomDialog create() {
            return mDialog;
        }
    }
}

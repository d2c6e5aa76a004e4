// Stand-in for the ShapeLoadingDialog library: a small loading dialog showing one line of text.
package com.sea.loading.shape;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * 加载中对话框，只显示一行文字
 */
public class ShapeLoadingDialog extends Dialog {
    private final TextView mLoadingText;

    public ShapeLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLoadingText = new TextView(getContext());
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mLoadingText.setPadding(padding, padding, padding, padding);
        setContentView(mLoadingText);
    }

    public void setLoadingText(CharSequence text) {
        mLoadingText.setText(text);
    }
}

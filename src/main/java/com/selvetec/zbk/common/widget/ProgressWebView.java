/*
 * A WebView that adds a 3dp horizontal progress bar as a child along its top edge and exposes it,
 * so a chrome client given that bar can update it while pages load.
 */
package com.selvetec.zbk.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.selvetec.zbk.common.utils.DensityUtil;

/**
 * 顶部带加载进度条的WebView
 */
public class ProgressWebView extends WebView {

    private ProgressBar mProgressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // These are WebView's absolute layout params: full width, 3dp high, placed at x 0 and y 0.
        mProgressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(3), 0, 0));
        addView(mProgressBar);
    }

    public ProgressBar getWebViewProgressBar() {
        return mProgressBar;
    }

    public void setMyWebViewChromeClient(WebChromeClient client) {
        setWebChromeClient(client);
    }
}

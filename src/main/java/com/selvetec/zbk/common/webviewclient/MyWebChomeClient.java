/*
 * Mirrors page-load progress onto a given ProgressBar and hands the page's file-picker requests to
 * an OpenFileChooserCallBack. That callback picks the files and answers the WebView's value
 * callback.
 */
package com.selvetec.zbk.common.webviewclient;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 更新加载进度条，并把选择文件交给OpenFileChooserCallBack
 */
public class MyWebChomeClient extends WebChromeClient {

    private OpenFileChooserCallBack mOpenFileChooserCallBack;
    private ProgressBar mProgressBar;

    public MyWebChomeClient(OpenFileChooserCallBack openFileChooserCallBack, ProgressBar progressBar) {
        mOpenFileChooserCallBack = openFileChooserCallBack;
        mProgressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The bar is hidden at 100, and any lower value shows it again, so a new load brings it
        // back.
        if (newProgress == 100) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    /**
     * Android 4.1 ~ 4.4 选择文件
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Not an override: older WebViews look this method up by its signature, so it must stay
        // public with these parameters; capture is not passed on.
        mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    /**
     * Android 5.0 以上选择文件
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The callback's boolean is returned unchanged; returning true means filePathCallback must
        // be invoked later. fileChooserParams is not used.
        return mOpenFileChooserCallBack.openFileChooserCallBackAndroid5(filePathCallback);
    }

    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        boolean openFileChooserCallBackAndroid5(ValueCallback<Uri[]> filePathCallback);
    }
}

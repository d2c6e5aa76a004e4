/*
 * Hosts one web page whose address and optional title arrive as the "url" and "title" intent
 * extras. init reads and checks them, then initView configures the ProgressWebView, attaches a
 * navigation client and a chrome client that drives the progress bar, loads the page and exposes
 * this activity to page scripts as "MyAndroid". Script calls come back through the
 * @JavascriptInterface methods, and file-chooser requests from the chrome client land in the two
 * callback fields. The nested client tracks loading state, fills in a missing title and persists
 * cookies, and onDestroy tears the WebView down before the base class runs its own cleanup.
 */
package com.selvetec.zbk.common.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.common.utils.ToastUtil;
import com.selvetec.zbk.common.webviewclient.MyWebChomeClient;
import com.selvetec.zbk.common.widget.ProgressWebView;

public class BaseWebViewActivity extends BaseActivity implements MyWebChomeClient.OpenFileChooserCallBack {
    private static final int REQUEST_CODE_PICK_IMAGE = 0;              //图片时代码
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;          //拍照时代码
    private static final int P_CODE_PERMISSIONS = 101;                //权限申请代码
    @BindView(R.id.sea_progress_webview)
    public ProgressWebView mWebView;
    private WebSettings webSettings;

    /**
     * Upload callback from the chrome client's older file-chooser path, held until a chosen file
     * is handed back.
     */
    private ValueCallback<Uri> mUploadMsg;
    /**
     * Upload callback from the Android 5.0+ path, which takes an array of Uris instead of a single
     * one.
     */
    public ValueCallback<Uri[]> mUploadMsgForAndroid5;      //适用于安卓5.0以上系统

    private ProgressBar mWebViewProgressBar;

    /**
     * Set true in onPageStarted and false in onPageFinished, and also reset when a script calls
     * back.
     */
    private boolean isLoading = false;

    private String mUrl;
    private String mTitle;
    private Intent mSourceIntent;

    private Activity getContext() {
        return this;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init() {
        super.init();
        // A missing extras bundle, an empty "url" or any exception while reading them all call
        // removeCurrentActivity, and mUrl then stays null or empty.
        try {
            Intent mIntent = getIntent();
            Bundle mExtras = mIntent.getExtras();
            if (mExtras == null) {
                removeCurrentActivity();
            } else {
                mUrl = mExtras.getString("url");
                if (TextUtils.isEmpty(mUrl)) {
                    removeCurrentActivity();
                } else {
                    // The title is optional; when it is null, onPageFinished later takes the title
                    // of the loaded page.
                    mTitle = mExtras.getString("title");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            removeCurrentActivity();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


        mWebViewProgressBar = mWebView.getWebViewProgressBar();
        webSettings = mWebView.getSettings();
        webSettings.setSupportMultipleWindows(true);            //多窗口
        webSettings.setJavaScriptEnabled(true);                 //开启javascript支持功能
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        // Raises the font floor 8 above the minimum logical size, so a logical minimum of 8 gives
        // a floor of 16.
        webSettings.setMinimumFontSize(webSettings.getMinimumLogicalFontSize() + 8);
        webSettings.setDefaultTextEncodingName("UTF-8");        //设置默认文本编码
        webSettings.setAllowFileAccess(true);                   //设置可以访问本地文件系统
        webSettings.setNeedInitialFocus(false);
        webSettings.setAllowContentAccess(true);                //设置可以访问content数据

        webSettings.setBuiltInZoomControls(false); //关闭内置的缩放工具
        // With LOAD_NO_CACHE every load goes to the network rather than to the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Together with overview mode below, the page is laid out at its viewport width and then
        // zoomed out to fit the screen width.
        webSettings.setUseWideViewPort(true);                //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        mWebView.setWebViewClient(new MyWebViewClient());

        // The chrome client receives this activity as its OpenFileChooserCallBack, along with the
        // progress bar it updates.
        mWebView.setMyWebViewChromeClient(new MyWebChomeClient(this, mWebViewProgressBar));

        fixDirPath();
        mWebView.loadUrl(mUrl);

        // 将JS交互接口类注入Webview
        // 当JS调用本地方法时，最终会执行JS交互接口类方法（该类的方法会被@JavascriptInterface注解所持有）
        mWebView.addJavascriptInterface(this, "MyAndroid");
    }

    private void fixDirPath() {
    }

    /**
     * 在webView中点击按钮给出一个底部的Toast
     *
     * @param msg
     */
    @JavascriptInterface
    public void toastBottom(String msg) {
        ToastUtil.showBottom(msg);
    }


    /**
     * 在webView中点击按钮给出一个中部的Toast
     *
     * @param msg
     */
    @JavascriptInterface
    public void toastCenter(String msg) {
        ToastUtil.showCenter(msg);
    }


    /**
     * 打印log
     *
     * @param msg log内容
     */
    @JavascriptInterface
    public void log(String msg) {
        // Every message is logged under the fixed tag "SEATAG".
        Log.i("SEATAG", msg);
    }

    /**
     * 打印log
     *
     * @param tag log标签
     * @param msg log内容
     */
    @JavascriptInterface
    public void log(String tag, String msg) {
        // A null or empty tag drops the message entirely.
        if (!TextUtils.isEmpty(tag)) {
            Log.i(tag, msg);
        }
    }

    /**
     * 隐藏webview加载等待提示
     */
    @JavascriptInterface
    public void hideLoadding() {
        // Bridge methods run on the WebView's background thread, but WebView calls must run on the
        // UI thread, so this is posted. It invokes a hideLoadding() function that the page itself
        // must define.
        runOnUiThread(() -> mWebView.loadUrl("javascript:hideLoadding()"));
    }

    /**
     * 加载网页中返回
     */
    @JavascriptInterface
    public void back() {
        // Steps back through the WebView's history first; the activity closes only when there is
        // no earlier page.
        runOnUiThread(() -> {
            isLoading = false;
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                removeCurrentActivity();
            }
        });
    }

    /**
     * 加载网页中点击按钮关闭网页
     */
    @JavascriptInterface
    public void closeWebView() {
        removeCurrentActivity();
    }

    /**
     * Keeps every navigation inside this WebView, tracks isLoading across page loads and persists
     * cookies whenever a page finishes.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so a page with an invalid certificate is
            // never shown.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded into this same WebView, and returning true marks the request as
            // handled, so no external browser opens.
            mWebView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            isLoading = true;


        }

        /***
         *对应onPageStarted，针对当前webView加载指定的url资源完毕。
         * @param view
         * @param url
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            isLoading = false;
            // A title passed in the extras is kept. Only when none was given does the title of the
            // finished page fill it, and once set it is not replaced by later pages.
            mTitle = TextUtils.isEmpty(mTitle) ? view.getTitle() : mTitle;

            // CookieManager.flush exists only from Lollipop on, so older systems use
            // CookieSyncManager instead. Both write the in-memory cookies to persistent storage.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            } else {
                CookieManager.getInstance().flush();
            }
        }

    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        // Stores the callback first, so the result of the options shown next has somewhere to go.
        mUploadMsg = uploadMsg;
        showOptions();
    }

    @Override
    public boolean openFileChooserCallBackAndroid5(ValueCallback<Uri[]> filePathCallback) {
        mUploadMsgForAndroid5 = filePathCallback;
        showOptions();
        // Returning true tells the chrome client that the chooser is handled here and that the
        // stored callback will be answered.
        return true;
    }

    private void showOptions() {
    }


    @Override
    protected void onDestroy() {
        // Child views are removed and the WebView destroyed before super.onDestroy. The field is
        // nulled so later code sees no WebView, and an exception from destroy is only printed.
        if (mWebView != null) {
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        removeCurrentActivity();
        super.onBackPressed();
    }


    /**
     * 获取可以配置的WebViewSettings
     *
     * @return
     */
    public WebSettings getProgressWebViewSettings() {
        // Null until initView has run.
        return webSettings;
    }

    /**
     * 获取带进度条显示的WebView
     *
     * @return
     */
    public ProgressWebView getProgressWebView() {
        return mWebView;
    }

    /**
     * Returns the extra's title, or the page title once the first page has finished, or null
     * before then.
     */
    public String getWebViewTitle() {
        return mTitle;
    }
}

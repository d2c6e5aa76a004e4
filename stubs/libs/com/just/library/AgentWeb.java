// Stand-in for the AgentWeb library: puts a WebView into a parent view and loads a url.
package com.just.library;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * with(fragment).setAgentWebParent(parent, lp).useDefaultIndicator().createAgentWeb().ready().go(url),
 * then getWebLifeCycle().onDestroy()
 */
public class AgentWeb {
    private final Fragment mFragment;
    private ViewGroup mParent;
    private ViewGroup.LayoutParams mLayoutParams;
    private WebView mWebView;

    private AgentWeb(Fragment fragment) {
        mFragment = fragment;
    }

    public static AgentWeb with(Fragment fragment) {
        return new AgentWeb(fragment);
    }

    public AgentWeb setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
        mParent = parent;
        mLayoutParams = lp;
        return this;
    }

    /**
     * 默认进度条，这里不显示
     */
    public AgentWeb useDefaultIndicator() {
        return this;
    }

    /**
     * 创建开启 JavaScript 的 WebView 放进父控件，链接在 WebView 内打开
     */
    public AgentWeb createAgentWeb() {
        mWebView = new WebView(mFragment.getActivity());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mParent.addView(mWebView, mLayoutParams);
        return this;
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    /**
     * onDestroy 把 WebView 从父控件移除并销毁
     */
    public WebLifeCycle getWebLifeCycle() {
        return () -> {
            mParent.removeView(mWebView);
            mWebView.destroy();
        };
    }

    /**
     * Only onDestroy exists in this stub, whereas the AgentWeb library's WebLifeCycle also
     * declares onResume and onPause.
     */
    public interface WebLifeCycle {
        void onDestroy();
    }
}

/*
 * Shows a web chat page for the cached user inside this fragment. init reads the user ID and name
 * from UserCache into fields, and initView builds an AgentWeb view in the bound container and
 * loads the chat page with both values as query parameters. onDestroy hands teardown to the
 * AgentWeb lifecycle and then requests a garbage collection.
 */
package com.selvetec.zbk.module.service.main;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.library.AgentWeb;
import com.selvetec.zbk.R;
import com.selvetec.zbk.common.base.BasePresenter;
import com.selvetec.zbk.module.base.MyBaseFragment;
import com.selvetec.zbk.module.cache.UserCache;

public class ServiceFragment extends MyBaseFragment {
    @BindView(R.id.serviceWebViewContainer)
    LinearLayout mServiceWebViewContainer;

    private String userID;
    private String userName;
    private AgentWeb mAgentWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this fragment works without a presenter.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        userID = UserCache.getUserID();
        userName = UserCache.getUserName();
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        // Uri.encode escapes spaces, ampersands and non-ASCII characters in the name and ID, so a
        // name like "a&b" stays one parameter instead of splitting the query string.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mServiceWebViewContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("http://chat.example/ChatForUser/Index?username=" + Uri.encode(userName) + "&userid=" + Uri.encode(userID));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mAgentWeb is only assigned in initView, so it is still null if the fragment is destroyed
        // before its view was built.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        System.gc();
    }
}

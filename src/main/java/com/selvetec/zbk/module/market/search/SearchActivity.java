/*
 * Search screen: the user types a term or picks a hot or past search, and is sent to
 * MarketSearchResultActivity with the term in a Bundle. initListener wires the input widgets, then
 * initData asks SearchPresenter to fill the hot-search grid and the history list, which the
 * presenter reaches through the ISearchView getters. History is kept as one '#'-joined preference
 * string, so the activity strips '#' from typed terms, and the presenter reloads the list from
 * that string on resume and after clearing.
 */
package com.selvetec.zbk.module.market.search;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.app.AppConst;
import com.selvetec.zbk.common.utils.SPUtil;
import com.selvetec.zbk.common.utils.StringUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.base.MyBaseActivity;
import com.selvetec.zbk.module.market.search_filter.NoScrollGridview;
import com.selvetec.zbk.module.market.search_result.MarketSearchResultActivity;
import com.selvetec.zbk.module.widget.Divider;

public class SearchActivity extends MyBaseActivity<ISearchView, SearchPresenter> implements ISearchView {

    @BindView(R.id.searchTextEt)
    EditText mSearchTextEt;
    @BindView(R.id.searchTextClear)
    ImageView mSearchTextClear;
    @BindView(R.id.searchBtn)
    TextView mSearchBtn;
    @BindView(R.id.hotSearchRv)
    NoScrollGridview mHotSearchRv;
    @BindView(R.id.searchHistoryRv)
    RecyclerView mSearchHistoryRv;
    @BindView(R.id.clear_history_btn)
    TextView mClearHistoryBtn;

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mSearchTextEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the field holds text; tapping the icon empties
                // the field, which passes through here and hides the icon again.
                if (s.length() == 0) {
                    mSearchTextClear.setVisibility(View.GONE);
                } else {
                    mSearchTextClear.setVisibility(View.VISIBLE);
                }
            }
        });
        mSearchTextClear.setOnClickListener(v -> {
            mSearchTextEt.getText().clear();
        });
        mSearchBtn.setOnClickListener(v -> {
            // Input is trimmed first, so a field holding only spaces counts as empty and shows the
            // toast instead of searching.
            String searchText = mSearchTextEt.getText().toString().trim();
            if (TextUtils.isEmpty(searchText)) {
                UIUtils.showToast(UIUtils.getString(R.string.searchTextNotEmpty));
            } else {
                // Both the saved term and the term passed on have '#' removed, the same character
                // the presenter uses to join and split stored history entries.
                StringUtil.saveSearchText(searchText.replace("#",""));//保存下来
                Bundle mBundle = new Bundle();
                mBundle.putString(AppConst.MARKET_SEARCH_TEXT_KEY, searchText.replace("#",""));
                goToActivity(MarketSearchResultActivity.class, mBundle);
            }
        });
        mClearHistoryBtn.setOnClickListener(v -> {
            // Removing the key makes the next read fall back to the empty default, so the refresh
            // below shows an empty list.
            SPUtil.getInstance().remove(AppConst.HISTORY_SEARCH_KEY);
            mPresenter.refreshHistoryData();
        });

        mSearchHistoryRv.addItemDecoration(new Divider(this));
        mSearchHistoryRv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
    }

    @Override
    protected void initData() {
        super.initData();
        mTitleBar.setTitle(R.string.search);
        mTitleBar.setActionTextColor(Color.WHITE);
        // Hot searches come from a fixed string array; history is then read from preferences, and
        // both calls reach the widgets through getView().
        mPresenter.initHotSearch();
        mPresenter.initHistorySearch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //再次进入页面需要检测是否需要更改历史记录布局
        mPresenter.refreshHistoryData();
    }

    @Override
    public NoScrollGridview getHotSearchRv() {
        return mHotSearchRv;
    }

    @Override
    public RecyclerView getSearchHistoryRv() {
        return mSearchHistoryRv;
    }
}

/*
 * Fills the search screen's two lists and turns taps into searches. Hot searches come from a
 * string array resource and stay fixed; history lives in one preference string under
 * HISTORY_SEARCH_KEY, with entries joined by '#', which getHistoryFromSP splits into a list and
 * saveHistoryToSP joins back. initHotSearch and initHistorySearch both read widgets through
 * getView(), so they need the view attached, and refreshHistoryData later reloads history into the
 * same adapter.
 */
package com.selvetec.zbk.module.market.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.selvetec.zbk.R;
import com.selvetec.zbk.app.AppConst;
import com.selvetec.zbk.common.base.BaseActivity;
import com.selvetec.zbk.common.utils.SPUtil;
import com.selvetec.zbk.common.utils.StringUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.base.MyBasePresenter;
import com.selvetec.zbk.module.market.search_result.MarketSearchResultActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchPresenter extends MyBasePresenter<ISearchView> {

    public SearchPresenter(BaseActivity context) {
        super(context);
    }

    private HotSearchAdapter mHotSearchAdapter;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    private ArrayList<String> historySearchData;
    /**
     * Reused on every read: getHistoryFromSP clears and refills this one instance, so
     * historySearchData and every list that method has returned are the same object.
     */
    private final ArrayList<String> tempHistorySearchData = new ArrayList<>();

    /**
     * 初始化热门搜索数据
     */
    public void initHotSearch() {
        String[] hotSearchs = UIUtils.getStringArr(R.array.hotSearchItmes);
        ArrayList<String> hotSearchData = new ArrayList<>(Arrays.asList(hotSearchs));
        mHotSearchAdapter = new HotSearchAdapter(hotSearchData);
        getView().getHotSearchRv().setAdapter(mHotSearchAdapter);
        getView().getHotSearchRv().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes the same list handed to the adapter, so position 0 is
                // the first item of the string array.
                String searchText = hotSearchData.get(position);
                StringUtil.saveSearchText(searchText);
                Bundle mBundle = new Bundle();
                mBundle.putString(AppConst.MARKET_SEARCH_TEXT_KEY, searchText);
                mContext.goToActivity(MarketSearchResultActivity.class, mBundle);
            }
        });

    }

    public void initHistorySearch(){
        mSearchHistoryAdapter = new SearchHistoryAdapter(getView().getSearchHistoryRv());
        historySearchData = getHistoryFromSP();
        mSearchHistoryAdapter.setData(historySearchData);
        getView().getSearchHistoryRv().setAdapter(mSearchHistoryAdapter);

        mSearchHistoryAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Unlike a hot-search tap, a history tap does not save the term again before
                // opening results.
                String searchText = historySearchData.get(position);
                Bundle mBundle = new Bundle();
                mBundle.putString(AppConst.MARKET_SEARCH_TEXT_KEY, searchText);
                mContext.goToActivity(MarketSearchResultActivity.class, mBundle);
            }
        });
        //删除单条记录
        mSearchHistoryAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.close) {
                    // Removes the tapped row, then rewrites the stored string from
                    // historySearchData.
                    mSearchHistoryAdapter.removeItem(position);
                    saveHistoryToSP(historySearchData);
                }
            }
        });
    }

    /**
     * 保存最新的历史记录
     */
    private void saveHistoryToSP(ArrayList<String> historySearchData) {
        //拼接那个list成字符串并保存
        StringBuffer bf = new StringBuffer();
        //后面的append ，在后面
        for (int i = 0; i < historySearchData.size(); i++) {
            // Puts '#' between entries only: ['a','b','c'] becomes 'a#b#c', and an empty list
            // stores an empty string.
            if (i == historySearchData.size() - 1) {
                //最后一位不加#
                bf.append(historySearchData.get(i));
            } else {
                bf.append(historySearchData.get(i) + "#");
            }
        }
        SPUtil.getInstance().putString(AppConst.HISTORY_SEARCH_KEY,bf.toString());
    }

    /**
     * 从sp中获取历史数据
     */
    public ArrayList<String> getHistoryFromSP() {
        tempHistorySearchData.clear();
        String historyStr = (String)
                SPUtil.getInstance().get(AppConst.HISTORY_SEARCH_KEY, "");
        String[] historyArray = new String[]{};
        // Skipping split on an empty string matters: "".split("#") yields one empty element, which
        // would show as a blank history row.
        if (!TextUtils.isEmpty(historyStr)) {
            // split drops trailing empty strings, so 'a#b#' reads as ['a','b'], while 'a##b' keeps
            // an empty middle entry.
            historyArray = historyStr.split("#");
        }
        for (int i = 0; i < historyArray.length; i++) {
            tempHistorySearchData.add(historyArray[i]);
        }
        return tempHistorySearchData;
    }

    public void refreshHistoryData() {
        // Does nothing until initHistorySearch has created the adapter.
        if(mSearchHistoryAdapter != null){
            // Reloads the stored string and hands the result to the existing adapter rather than
            // building a new one.
            historySearchData = getHistoryFromSP();
            mSearchHistoryAdapter.setData(historySearchData);
        }
    }

}

/*
 * Drives SearchActivity under Robolectric through three ways of starting a search: typed text with
 * the search button, a hot-search cell and a history row. Each must open
 * MarketSearchResultActivity carrying the expected text in its market_search_text_key extra. The
 * helpers work on the screen field, which the test assigns once after building the activity, so
 * search() and history() may only run after that. History is read back after a pause and resume
 * and checked for order, for a repeated search adding no second row, for removal of one row and
 * for clearing.
 */
package com.selvetec.zbk.module.market.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.module.market.search_result.MarketSearchResultActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SearchTest extends ShopTestBase {

    private SearchActivity screen;

    /**
     * Returns the text extra received by the result screen the button opened, which can differ
     * from what was typed, as the '#' case below shows.
     */
    private String search(String text) {
        type(screen, R.id.searchTextEt, text);
        screen.findViewById(R.id.searchBtn).performClick();
        return results();
    }

    private static String results() {
        return waitForScreen(MarketSearchResultActivity.class).getStringExtra("market_search_text_key");
    }

    private List<String> history() {
        RecyclerView list = screen.getSearchHistoryRv();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(R.id.itemName)).getText().toString());
        }
        return texts;
    }

    @Test
    public void typedHotAndHistorySearchesOpenResultsAndKeepHistory() {
        saveSeededUser();
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        screen = controller.get();
        // Whitespace alone counts as empty: the toast appears and no result screen is started.
        type(screen, R.id.searchTextEt, "  ");
        screen.findViewById(R.id.searchBtn).performClick();
        assertEquals("搜索内容不能为空", latestToast());
        assertNull(nextScreen());

        assertEquals("手镯", search("手镯"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.searchTextClear).getVisibility());
        screen.findViewById(R.id.searchTextClear).performClick();
        assertEquals("", ((TextView) screen.findViewById(R.id.searchTextEt)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.searchTextClear).getVisibility());

        GridView hot = screen.getHotSearchRv();
        // The fifth hot cell, index 4, must read 平安扣; the click passes that view with position 4
        // and id 4.
        assertEquals("平安扣", ((TextView) hot.getChildAt(4).findViewById(R.id.itemName)).getText().toString());
        hot.performItemClick(hot.getChildAt(4), 4, 4);
        assertEquals("平安扣", results());
        assertEquals("平安", search("平安"));
        assertEquals("手镯", search("手镯"));
        // The '#' is dropped before searching, so 观音#手镯 arrives as 观音手镯.
        assertEquals("观音手镯", search("观音#手镯"));
        controller.pause().resume();
        // Searches ran 手镯, 平安扣, 平安, 手镯, 观音手镯, and the list is newest first; the repeated 手镯 keeps
        // its first place at the end instead of moving up or appearing twice.
        assertEquals(Arrays.asList("观音手镯", "平安", "平安扣", "手镯"), history());

        row(screen.getSearchHistoryRv(), 3).performClick();
        assertEquals("手镯", results());
        // Row 1 is 平安; its close button removes only that entry.
        row(screen.getSearchHistoryRv(), 1).findViewById(R.id.close).performClick();
        controller.pause().resume();
        assertEquals(Arrays.asList("观音手镯", "平安扣", "手镯"), history());
        screen.findViewById(R.id.clear_history_btn).performClick();
        assertEquals(0, history().size());
    }
}

/*
 * Checks MarketSearchResultActivity against the seeded products, opened three ways: with a
 * market_search_text_key extra, through the main screen's date buttons and date picker, and with a
 * market_search_date_key extra. Results come in pages of ten. moreThenRefresh therefore expects
 * ten rows first, more after a load-more and ten again after a refresh, so it must be given a list
 * that is still on its first page. The two title helpers read different things: the screen title
 * from the title bar, and a row's product title from the adapter.
 */
package com.selvetec.zbk.module.market.search_result;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.module.activity.MainActivity;
import com.selvetec.zbk.module.market.item_detail.ItemProductDetailActivity;
import com.selvetec.zbk.module.market.main.ItemMarketFragment;
import com.selvetec.zbk.module.market.main.ItemMarketFragmentAdapter;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchResultTest extends ShopTestBase {

    @Before
    public void logIn() {
        saveSeededUser();
    }

    private static String title(Activity screen) {
        // The title bar's first child is a ViewGroup whose second child is the title TextView; a
        // layout change there breaks every title check.
        ViewGroup bar = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.titleBar)).getChildAt(0);
        return ((TextView) bar.getChildAt(1)).getText().toString();
    }

    private static String title(RecyclerView list, int position) {
        return ((ItemMarketFragmentAdapter) list.getAdapter()).getItem(position).getTitle();
    }

    private static MarketSearchResultActivity search(String text) {
        return start(MarketSearchResultActivity.class, new Intent().putExtra("market_search_text_key", text));
    }

    /** Waits for the first page, then loads more and refreshes. */
    private static void moreThenRefresh(RecyclerView list, BGARefreshLayout layout) {
        waitFor(() -> count(list) == 10);
        layout.beginLoadingMore();
        // Waiting for isLoadingMore to end as well keeps the refresh below from starting while the
        // load-more is still running.
        waitFor(() -> count(list) > 10 && !layout.isLoadingMore());
        layout.beginRefreshing();
        // A refresh loads page one again, so the list drops back to exactly ten rows.
        waitFor(() -> count(list) == 10);
    }

    @Test
    public void textResultsLoadMoreRefreshAndOpenDetail() {
        MarketSearchResultActivity screen = search("手镯");
        // The title is the search text followed by --搜索结果.
        assertEquals("手镯--搜索结果", title(screen));
        RecyclerView list = screen.getMarketItemFragmentRvData();
        moreThenRefresh(list, screen.getMarketItemFragmentRefreshLayout());
        // After the refresh, every one of the first ten titles must still contain the search text.
        for (int i = 0; i < 10; i++) {
            assertTrue(title(list, i).contains("手镯"));
        }
        // Titles holding 手镯 belong to every fifth seeded product, ids 1003, 1008 and on up to
        // 1088, listed newest first, so row 0 is 1088 and row 1 is 1083.
        row(list, 1).performClick();
        Intent detail = waitForScreen(ItemProductDetailActivity.class);
        assertEquals("1083", detail.getStringExtra("product_id_key"));
    }

    @Test
    public void dateButtonsAndPickedDateListThatDaysProducts() {
        MainActivity main = start(MainActivity.class, new Intent());
        // The first three buttons are expected to pick today, yesterday and the day before. The
        // calendar button, index 3, is driven to yesterday through the picker.
        int[] buttons = {R.id.marketSearchNew, R.id.marketSearchYesstody, R.id.marketSearchPreDay, R.id.marketCalendar};
        for (int i = 0; i < 4; i++) {
            int ago = i == 3 ? 1 : i;
            LocalDate day = LocalDate.now().minusDays(ago);
            main.findViewById(buttons[i]).performClick();
            // Preset buttons title the screen with the ISO form, which pads month and day to two
            // digits.
            String want = day.toString();
            if (i == 3) {
                DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
                // DatePicker months count from 0, hence the minus one.
                picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // A picked date is titled without zero padding, as year-month-day in plain
                // numbers.
                want = day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth();
            }
            MarketSearchResultActivity screen = open(MarketSearchResultActivity.class);
            assertEquals(want, title(screen));
            RecyclerView list = screen.getMarketItemFragmentRvData();
            waitFor(() -> count(list) == 10);
            // Each seeded day holds 30 products, with ids rising day by day and today's newest
            // being 1090. So the first row for a day that is ago days back is ZB1090, ZB1060 or
            // ZB1030.
            assertTrue(title(list, 0).endsWith("ZB" + (1090 - 30 * ago)));
            if (i == 3) {
                // Paging is checked only for the picked date.
                moreThenRefresh(list, screen.getMarketItemFragmentRefreshLayout());
            }
        }
    }

    @Test
    public void loadMoreStopsOnceAPageAddsNothingUntilRefreshed() {
        MarketSearchResultActivity text = search("手镯");
        // 18 is how many seeded titles contain 手镯, one in five of 90, and 30 is how many products
        // share one date; the market tab page below is also given 18.
        stopAndRestart(text.getMarketItemFragmentRvData(), text.getMarketItemFragmentRefreshLayout(), 18);
        MarketSearchResultActivity date = start(MarketSearchResultActivity.class,
                new Intent().putExtra("market_search_date_key", LocalDate.now().toString()));
        stopAndRestart(date.getMarketItemFragmentRvData(), date.getMarketItemFragmentRefreshLayout(), 30);
        MainActivity main = start(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, so this
        // finds the page at position 3.
        String tag = "android:switcher:" + R.id.market_vp + ":3";
        // The page is added only after the tab change is processed, hence the wait before reading
        // it.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        ItemMarketFragment page = (ItemMarketFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        stopAndRestart(page.getMarketItemFragmentRvData(), page.getMarketItemFragmentRefreshLayout(), 18);
    }
}

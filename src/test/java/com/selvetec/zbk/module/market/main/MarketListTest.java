/*
 * Drives the market part of the main screen: a ViewPager of ItemMarketFragment pages under a
 * TabLayout, each page listing products from the test server, with a filter dialog for the shown
 * tab. page finds a page fragment by the tag FragmentPagerAdapter gives it. tab selects a tab and
 * waits for a list size, while titles and numbers read the adapter's data. The filter helpers act
 * on the latest dialog: openFilter shows it, row scrolls a group into view, pick clicks a value in
 * that group's grid, and click presses Sure or Reset. Each one idles the main looper, so the
 * dialog has updated before the next step.
 */
package com.selvetec.zbk.module.market.main;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.module.activity.MainActivity;
import com.selvetec.zbk.module.market.item_detail.ItemProductDetailActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MarketListTest extends ShopTestBase {

    /**
     * Started before each test, with the seeded user saved.
     */
    private MainActivity main;

    @Before
    public void startMain() {
        saveSeededUser();
        main = start(MainActivity.class, new Intent());
    }

    private ItemMarketFragment page(int tab) {
        // This is null until the pager has created that page, which is why tab checks for null
        // before reading it.
        return (ItemMarketFragment) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.market_vp + ":" + tab);
    }

    /** Selects the tab and waits until its list shows count products. */
    private RecyclerView tab(int tab, int count) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // page and titles are looked up again on every poll, because the fragment and its adapter
        // appear only after the pager creates them.
        waitFor(() -> page(tab) != null && titles(tab).size() == count);
        return page(tab).getMarketItemFragmentRvData();
    }

    private List<String> titles(int tab) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = page(tab).getMarketItemFragmentRvData();
        // A list with no adapter yet gives an empty result instead of failing.
        if (list.getAdapter() != null) {
            for (ItemMarketModel item : ((ItemMarketFragmentAdapter) list.getAdapter()).getData()) {
                titles.add(item.getTitle());
            }
        }
        return titles;
    }

    /** The product numbers the tab lists, such as "ZB1088". */
    private List<String> numbers(int tab) {
        List<String> numbers = new ArrayList<>();
        for (String title : titles(tab)) {
            // Keeps what follows the last space, so "翡翠贵妃手镯 ZB1088" gives "ZB1088". A title with
            // no space comes back whole, because lastIndexOf gives -1 and the substring starts at
            // 0.
            numbers.add(title.substring(title.lastIndexOf(' ') + 1));
        }
        return numbers;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens the filter of the shown tab and returns its group rows' list. */
    private ListView openFilter() {
        main.findViewById(R.id.marketFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.searchFilterSelectionList);
    }

    /** Scrolls the filter to that group's row and returns it. */
    private static View row(ListView groups, int group) {
        groups.setSelection(group);
        shadowOf(Looper.getMainLooper()).idle();
        // A ListView has children only for visible rows, so the child index is the position less
        // the first visible one. With row 2 first visible, group 4 is child 2.
        return groups.getChildAt(group - groups.getFirstVisiblePosition());
    }

    private static void pick(ListView groups, int group, int value) {
        AdapterView<?> grid = (AdapterView<?>) row(groups, group).findViewById(R.id.searchFilterAttrGrid);
        // getChildAt only finds values the grid has laid out, so the picked value must be on
        // screen.
        grid.performItemClick(grid.getChildAt(value), value, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void categoryListOpensDetailLoadsMoreAndRefreshes() {
        tab(0, 10);
        // Tab 3 lists bracelets, so every title must contain 手镯.
        RecyclerView list = tab(3, 10);
        for (String title : titles(3)) {
            assertTrue(title, title.contains("手镯"));
        }
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("翡翠贵妃手镯 ZB1088", text(first, R.id.itemMarketItemFragmentTvTitle));
        assertEquals("¥1775", text(first, R.id.itemMarketItemFragmentTvPrice));
        // The old-price line is the retail price with a label and a currency sign in front.
        assertEquals("市场价：¥2219.0", text(first, R.id.itemMarketItemFragmentTvOldPrice));
        first.performClick();
        Intent detail = nextScreen();
        assertEquals(ItemProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1088", detail.getStringExtra("product_id_key"));

        BGARefreshLayout layout = page(3).getMarketItemFragmentRefreshLayout();
        // Loading more grows the list from 10 to 18, so the second page holds 8 products;
        // refreshing brings it back to the first 10.
        layout.beginLoadingMore();
        waitFor(() -> titles(3).size() == 18);
        layout.beginRefreshing();
        waitFor(() -> titles(3).size() == 10);
        ViewPager pager = (ViewPager) main.findViewById(R.id.market_vp);
        // Page 0 must still list 10 products after the pager jumps far away and back without
        // animation.
        pager.setCurrentItem(5, false);
        pager.setCurrentItem(0, false);
        waitFor(() -> titles(0).size() == 10);
    }

    @Test
    public void filterShowsMatchingProductsResetClearsAndOtherTabResetsIt() {
        tab(3, 10);
        ListView groups = openFilter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < groups.getCount(); i++) {
            names.add(text(row(groups, i), R.id.searchFilterAttrName));
        }
        // Tab 3's filter has these six groups, in this order.
        assertEquals(Arrays.asList("种水", "颜色", "圈口", "城市", "价格", "尺寸"), names);
        // Picks value 1 in 圈口 and value 1 in 价格; only two products match both.
        pick(groups, 2, 1);
        pick(groups, 4, 1);
        click(R.id.searchFilterSure);
        waitFor(() -> titles(3).equals(Arrays.asList("翡翠贵妃手镯 ZB1088", "翡翠贵妃手镯 ZB1028")));

        groups = openFilter();
        // Reset clears the picks and turns each group's arrow back to the down icon; confirming
        // then brings back the full list.
        click(R.id.searchFilterReset);
        ImageView arrow = (ImageView) row(groups, 2).findViewById(R.id.searchFilterAttrImg);
        assertEquals(R.mipmap.sort_common_down, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        click(R.id.searchFilterSure);
        waitFor(() -> titles(3).size() == 10);

        pick(openFilter(), 2, 1);
        click(R.id.searchFilterSure);
        waitFor(() -> titles(3).size() == 5);
        // Moving to another tab and back drops tab 3's filter, so the full 10 products show again.
        tab(4, 10);
        tab(3, 10);

        // Arrows fold and unfold groups; the picks alone make the code.
        tab(2, 10);
        groups = openFilter();
        // Tapping group 0's arrow only folds or unfolds it, so the result comes from the pick in
        // group 1 alone.
        row(groups, 0).findViewById(R.id.searchFilterAttrImg).performClick();
        pick(groups, 1, 1);
        click(R.id.searchFilterSure);
        waitFor(() -> numbers(2).equals(Arrays.asList("ZB1087", "ZB1072", "ZB1037", "ZB1022", "ZB1007")));
        tab(5, 10);
        groups = openFilter();
        pick(groups, 2, 2);
        pick(groups, 4, 2);
        // Folding a group after its value was picked leaves the pick in force.
        row(groups, 2).findViewById(R.id.searchFilterAttrImg).performClick();
        click(R.id.searchFilterSure);
        waitFor(() -> numbers(5).equals(Arrays.asList("ZB1090", "ZB1060", "ZB1030")));
    }

    @Test
    public void filterCodeKeepsExtraGroupOfCategories01And03InItsSlot() throws Exception {
        // mFcid is private, so it is read through reflection after each confirm to see the code
        // the filter built.
        Field code = ItemMarketFragment.class.getDeclaredField("mFcid");
        code.setAccessible(true);
        // want[i] is the code expected for tab i + 1.
        String[] want = {"010001020000000003", "010002000000020003", "010003000002000003"};
        for (int tab = 1; tab <= 3; tab++) {
            tab(tab, 10);
            ListView groups = openFilter();
            pick(groups, 0, 0);
            pick(groups, 2, 1);
            // getCount() - 1 picks the last group, whatever number of groups the tab's filter has.
            pick(groups, groups.getCount() - 1, 2);
            click(R.id.searchFilterSure);
            // It is read with no wait, so the code must already be set when Sure's click returns.
            assertEquals(want[tab - 1], code.get(page(tab)));
        }
    }
}

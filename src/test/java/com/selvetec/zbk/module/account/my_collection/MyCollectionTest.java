/*
 * Collects products 1001 to 1011 for the seeded user, pages through the collection, opens the
 * newest product's detail, and swipes rows open to delete one, checking that the server no longer
 * lists it.
 */
package com.selvetec.zbk.module.account.my_collection;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.market.item_detail.ItemProductDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class MyCollectionTest extends ShopTestBase {

    /** Drags the row's content left by dx pixels and lets go. */
    private static void swipe(View row, int dx) {
        // All events share one timestamp and y = 10, and x starts 10 px in from the right edge.
        // For dx = -100, the moves reach x - 50 and x - 100 before the release.
        long time = SystemClock.uptimeMillis();
        int x = row.getWidth() - 10;
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dx / 2},
                {MotionEvent.ACTION_MOVE, dx}, {MotionEvent.ACTION_UP, dx}}) {
            row.dispatchTouchEvent(MotionEvent.obtain(time, time, step[0], x + step[1], 10, 0));
        }
    }

    private static int contentLeft(RecyclerView list, int position) {
        // Child 1 of the row is the sliding content; its left edge is 0 when closed and negative
        // when open.
        return ((ViewGroup) row(list, position)).getChildAt(1).getLeft();
    }

    @Test
    public void collectionPagesOpensDetailAndSwipeDeletes() {
        saveSeededUser();
        for (int id = 1001; id <= 1011; id++) {
            api().proAddToCollect("10001", "" + id).toBlocking().first();
        }
        MyCollectionActivity screen = start(MyCollectionActivity.class, new Intent());
        RecyclerView list = screen.getItemMyCollectionRvData();
        BGARefreshLayout layout = screen.getItemMyCollectionRefreshLayout();
        stopAndRestart(list, layout, 11);

        // Newest first: row 0 is the last collected product, 1011.
        assertTrue(((TextView) row(list, 0).findViewById(R.id.itemCollectionTitleTv)).getText().toString().endsWith("ZB1011"));
        row(list, 0).performClick();
        Intent detail = nextScreen();
        assertEquals(ItemProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1011", detail.getStringExtra("product_id_key"));

        swipe(row(list, 0), -100);
        // After release, the content rests open by exactly the delete button's width.
        assertEquals(-row(list, 0).findViewById(R.id.tv_item_swipe_delete).getWidth(), contentLeft(list, 0));
        swipe(row(list, 1), -100);
        // Opening a second row closes the first.
        waitFor(() -> contentLeft(list, 0) == 0);
        assertTrue(contentLeft(list, 1) < 0);
        row(list, 1).findViewById(R.id.tv_item_swipe_delete).performClick();
        // Row 1 is product 1010; deleting it leaves 10 rows.
        waitFor(() -> count(list) == 10);
        for (int i = 0; i < 10; i++) {
            int position = i;
            // Each remaining row ends closed.
            waitFor(() -> contentLeft(list, position) == 0);
        }
        assertEquals(UIUtils.getString(R.string.cancel_collection), latestToast());
        // Reads the server's list directly to confirm that 1010 is gone there too.
        for (MyCollectionModel item : api().manageMyCollectionList("10001", "1").toBlocking().first()) {
            assertNotEquals("1010", item.getId());
        }
    }
}

/*
 * Shares products 1001 to 1011 as the seeded user, checks paging over the 11 shares, and checks
 * that a row opens that product's detail.
 */
package com.selvetec.zbk.module.account.my_share;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.module.market.item_detail.ItemProductDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyShareTest extends ShopTestBase {

    @Test
    public void sharesPageAndOpenDetail() {
        saveSeededUser();
        // Each share is sent through the app's own client, blocking until the server replies.
        for (int id = 1001; id <= 1011; id++) {
            api().proProductDetailToShare("10001", "" + id).toBlocking().first();
        }
        MyShareActivity screen = start(MyShareActivity.class, new Intent());
        RecyclerView list = screen.getItemMyShareRvData();
        BGARefreshLayout layout = screen.getItemMyShareRefreshLayout();
        stopAndRestart(list, layout, 11);

        // Newest first, so row 1 is the second-to-last share, 1010.
        assertTrue(((TextView) row(list, 1).findViewById(R.id.itemShareTitleTv)).getText().toString().endsWith("ZB1010"));
        row(list, 1).performClick();
        Intent detail = nextScreen();
        assertEquals(ItemProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The product id reaches the detail screen as the product_id_key extra.
        assertEquals("1010", detail.getStringExtra("product_id_key"));
    }
}

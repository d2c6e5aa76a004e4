/*
 * Tests sharing products to the WeChat timeline. With a WeChat package and its timeline activity
 * registered in Robolectric's package manager, sharing from a result row must send a chooser
 * wrapping an ACTION_SEND_MULTIPLE intent for the timeline. That intent carries the product title
 * and two downloaded image files, and the server must then list the product as shared. Sharing the
 * same product again from its detail screen asks first: the negative button starts nothing, and
 * the positive one sends. Without WeChat installed, the share only shows a toast.
 */
package com.selvetec.zbk.wxapi;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.module.market.item_detail.ItemProductDetailActivity;
import com.selvetec.zbk.module.market.search_result.MarketSearchResultActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WXShareTest extends ShopTestBase {

    private static final ComponentName TIMELINE = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");

    private static Intent sent() {
        Intent[] chooser = new Intent[1];
        // A one-slot array lets the lambda keep the intent it polled, since a lambda cannot assign
        // a local variable.
        waitFor(() -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The share intent itself is wrapped in the chooser's EXTRA_INTENT.
        return chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static ItemProductDetailActivity detail() {
        return start(ItemProductDetailActivity.class, new Intent().putExtra("product_id_key", "1088"));
    }

    @Test
    public void shareSendsDownloadedImagesToTimelineAndAsksAgainForASharedProduct() {
        saveSeededUser();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = TIMELINE.getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(TIMELINE);

        // ZB1088 occurs in one seeded title only, so row 0 is product 1088.
        MarketSearchResultActivity results = start(MarketSearchResultActivity.class, new Intent().putExtra("market_search_text_key", "ZB1088"));
        waitFor(() -> results.getMarketItemFragmentRvData().getAdapter() != null);
        row(results.getMarketItemFragmentRvData(), 0).findViewById(R.id.itemMarketItemFragmentIvShare).performClick();
        Intent share = sent();
        assertEquals(TIMELINE, share.getComponent());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // Product 1088 is seed index 87: category 1 + 87 % 5 = 3, which is 手镯, and style
        // STYLES[2][87 / 5 % 4] = STYLES[2][1], which is 贵妃.
        assertEquals("翡翠贵妃手镯 ZB1088", share.getStringExtra("Kdescription"));
        ArrayList<Uri> files = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The server lists two pictures per product, the main one and its _2 copy.
        assertEquals(2, files.size());
        for (Uri file : files) {
            assertTrue(new File(file.getPath()).length() > 0);
        }
        // The server puts the newest share first, so page 1 of user 10001's shares starts with
        // 1088.
        assertEquals("1088", api().manageMyShareList("10001", "1").toBlocking().first().get(0).getId());

        // 1088 is already shared at this point, so the detail screen's share asks before sending.
        detail().findViewById(R.id.itemMarketDetailIvShare).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(ask.isShowing());
        // Declining closes the dialog and starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        detail().findViewById(R.id.itemMarketDetailIvShare).performClick();
        // The wait needs a new dialog, not the dismissed one, which stays the latest until another
        // is shown.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != ask);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(TIMELINE, sent().getComponent());
    }

    @Test
    public void withoutWeChatAsksToInstallIt() {
        saveSeededUser();
        // This test registers no WeChat package.
        detail().findViewById(R.id.itemMarketDetailIvShare).performClick();
        assertEquals("请先安装微信", latestToast());
    }
}

/*
 * Checks that PeriodTimeActivity opens its page in BaseWebViewActivity with JavaScript and the
 * bridge set, that toasts, back and close behave, and that the web screen finishes itself when
 * started without a url.
 */
package com.selvetec.zbk.common.base;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.module.activity.PeriodTimeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends ShopTestBase {

    private static final String PAGE = "http://chat.example/ChatForUser/Index?username=a";

    @Test
    public void periodTimeOpensWebPageWithBridge() {
        PeriodTimeActivity period = start(PeriodTimeActivity.class, new Intent());
        assertEquals(View.VISIBLE, period.mTitleBar.getVisibility());
        assertEquals(1, ((ViewGroup) period.findViewById(R.id.viewContent)).getChildCount());
        period.goToWebViewActivity(PAGE);
        // The intent the period screen queued is started by hand, so the web screen gets the same
        // extras.
        BaseWebViewActivity web = start(BaseWebViewActivity.class, nextScreen());
        ShadowWebView page = shadowOf(web.getProgressWebView());
        assertEquals(PAGE, page.getLastLoadedUrl());
        assertTrue(web.getProgressWebViewSettings().getJavaScriptEnabled());
        // The activity registers itself as the page's JavaScript object under the name MyAndroid.
        assertSame(web, page.getJavascriptInterface("MyAndroid"));

        web.toastBottom("底部");
        // Waited for rather than read at once, because the toast may be posted to the main thread.
        waitFor(() -> "底部".equals(latestToast()));
        web.toastCenter("中部");
        waitFor(() -> "中部".equals(latestToast()));
        page.pushEntryToHistory(PAGE);
        page.pushEntryToHistory(PAGE + "b");
        // With two history entries, the first back goes back one page and keeps the screen; the
        // second, with no history left, finishes it.
        web.back();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.back();
        assertTrue(web.isFinishing());
        assertFalse(period.isFinishing());

        BaseWebViewActivity other = start(BaseWebViewActivity.class, new Intent().putExtra("url", PAGE));
        other.closeWebView();
        assertTrue(other.isFinishing());
        // The title-bar back text finishes the period screen.
        clickText(period, "返回");
        assertTrue(period.isFinishing());
    }

    @Test
    public void withoutUrlClosesItself() {
        // Neither an empty intent nor one carrying only a title has a url, and both finish at
        // once.
        assertTrue(start(BaseWebViewActivity.class, new Intent()).isFinishing());
        assertTrue(start(BaseWebViewActivity.class, new Intent().putExtra("title", "t")).isFinishing());
    }
}

/*
 * Checks that, for the saved seeded user, tapping the service tab puts a JavaScript-enabled
 * WebView into the service container and loads the chat page for that user.
 */
package com.selvetec.zbk.module.service.main;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.module.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServiceFragmentTest extends ShopTestBase {

    @Test
    public void chatPageForSavedUserLoads() {
        saveSeededUser();
        Activity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_service).performClick();
        WebView web = (WebView) ((ViewGroup) main.findViewById(R.id.serviceWebViewContainer)).getChildAt(0);
        waitFor(web::isShown);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // zhubao01 and 10001 are the first seeded user's name and id, both passed in the query.
        assertEquals("http://chat.example/ChatForUser/Index?username=zhubao01&userid=10001", shadowOf(web).getLastLoadedUrl());
    }
}

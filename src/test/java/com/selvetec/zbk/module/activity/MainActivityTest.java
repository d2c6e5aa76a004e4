/*
 * Checks the main screen's three tabs and its back key. shown reads, by tag, which fragment is
 * visible, as three digits. back sends a full key press and then drains the main looper, so the
 * toast and the finish run before the next assertion. The back sequence rests on a two-second
 * window: the first press warns, a press after the window warns again, and a press inside the
 * window closes the screen.
 */
package com.selvetec.zbk.module.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;

import java.time.Duration;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ShopTestBase {

    /** Which of market, service, account is shown, as "100", "010" or "001". */
    private static String shown(MainActivity main) {
        String shown = "";
        for (String tag : new String[]{"mMarketFragment", "mServiceFragment", "mAccountFragment"}) {
            // findFragmentByTag gives null for a tag that was never added, so this throws unless
            // all three fragments exist.
            shown += main.getSupportFragmentManager().findFragmentByTag(tag).isHidden() ? "0" : "1";
        }
        return shown;
    }

    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchFragmentsAndSecondBackWithinTwoSecondsCloses() {
        saveSeededUser();
        MainActivity main = start(MainActivity.class, new Intent());
        assertEquals("100", shown(main));
        // The market tab starts checked, so its text colour is the checked one and must differ
        // from the colour of the unchecked service tab.
        int checked = ((TextView) main.findViewById(R.id.rb_market)).getCurrentTextColor();
        assertNotEquals(checked, ((TextView) main.findViewById(R.id.rb_service)).getCurrentTextColor());
        main.findViewById(R.id.rb_service).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("010", shown(main));
        main.findViewById(R.id.rb_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("001", shown(main));
        main.findViewById(R.id.rb_market).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100", shown(main));

        back(main);
        assertTrue(latestToast().startsWith("再点击一次"));
        assertFalse(main.isFinishing());
        // 2100 ms is past the two-second window, so the next press counts as a first press again
        // and the screen stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        back(main);
        assertFalse(main.isFinishing());
        // 1500 ms is inside the window opened by the previous press, so this press finishes the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void changePhoneOpensOnAccountTab() {
        saveSeededUser();
        start(MainActivity.class, new Intent());
        // A plain start comes first, then a second start that carries the change_phone extra. That
        // second screen must open on the account tab, where the exit button shows.
        MainActivity main = start(MainActivity.class, new Intent().putExtra("change_phone_key", "change_phone_value"));
        assertEquals("001", shown(main));
        assertTrue(main.findViewById(R.id.settingExit).isShown());
    }
}

/*
 * Opens the exit dialog from the account tab twice: cancelling keeps the saved user and starts
 * nothing; confirming clears id, name and token and leads to the login screen.
 */
package com.selvetec.zbk.module.account.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.module.activity.MainActivity;
import com.selvetec.zbk.module.activity.login.LoginActivity;
import com.selvetec.zbk.module.cache.UserCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LogoutTest extends ShopTestBase {

    private static AlertDialog exitDialog(MainActivity main) {
        main.findViewById(R.id.settingExit).performClick();
        // Runs queued main-thread work so the dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void cancelKeepsUserAndConfirmClearsItForLogin() {
        saveSeededUser();
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_account).performClick();
        AlertDialog dialog = exitDialog(main);
        dialog.getButton(BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("10001zhubao01", UserCache.getUserID() + UserCache.getUserName());
        // The cancel queued no screen.
        assertNull(nextScreen());

        // A fresh dialog is opened, since the first was dismissed.
        exitDialog(main).getButton(BUTTON_POSITIVE).performClick();
        assertEquals("", UserCache.getUserID() + UserCache.getUserName() + UserCache.getUserToken());
        // Waited for, because the login screen may start only after later main-thread work.
        waitForScreen(LoginActivity.class);
    }
}

/*
 * Logs in through the login screen and checks what reaches UserCache. logIn starts a fresh screen,
 * fills both fields and clicks. A correct login opens the main screen and saves the user. A wrong
 * password or an empty name keeps the screen open and leaves the cached id empty.
 */
package com.selvetec.zbk.module.activity.login;

import android.content.Intent;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.module.activity.MainActivity;
import com.selvetec.zbk.module.cache.UserCache;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends ShopTestBase {

    private static LoginActivity logIn(String name, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.mLoginEtUserName.setText(name);
        login.mLoginEtUserPassword.setText(password);
        login.mLoginButton.performClick();
        return login;
    }

    @Test
    public void seededUserIsSavedAndMainOpens() {
        logIn("zhubao01", "zb123456");
        waitForScreen(MainActivity.class);
        // The seeded user is cached as id 10001, name zhubao01 and group 1, with discount 0.8,
        // retail price visible and a 32-character token.
        assertEquals("10001 zhubao01 1", UserCache.getUserID() + " " + UserCache.getUserName() + " " + UserCache.getUserGroup());
        assertEquals(0.8f, UserCache.getUserDiscount(), 0);
        assertTrue(UserCache.getUserSeeRetailPrice());
        assertEquals(32, UserCache.getUserToken().length());
    }

    @Test
    public void wrongPasswordAndEmptyNameStay() {
        LoginActivity login = logIn("zhubao01", "zb654321");
        waitFor(() -> "用户名或密码错误".equals(latestToast()));
        login.mLoginEtUserName.setText("");
        login.mLoginButton.performClick();
        // The empty-name click sends no request that could be waited on, so the test lets 500 ms
        // of wall time pass before checking that no toast or screen came late.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(login.getString(R.string.userName_not_empty), latestToast());
        assertNull(nextScreen());
        // No login was saved, so the cached id is still the empty string.
        assertEquals("", UserCache.getUserID());
    }
}

/*
 * Checks how the welcome screen routes on a cached login token. A token the server accepts leads
 * to the main screen. A token replaced by a later login, or a check that fails, leads to the login
 * screen. saveLogin logs in through the API and caches the reply.
 */
package com.selvetec.zbk.module.activity.welcome;

import android.content.Intent;

import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.common.utils.MD5Util;
import com.selvetec.zbk.module.activity.MainActivity;
import com.selvetec.zbk.module.activity.login.LoginActivity;
import com.selvetec.zbk.module.cache.UserCache;

import org.junit.Test;

public class WelcomeTest extends ShopTestBase {

    private static void saveLogin() throws Exception {
        // The reply is comma-separated; field 0 is the status, and fields 1 to 6 go to saveUser in
        // that order.
        String[] reply = api().accLogin("zhubao01", MD5Util.MD5To32("zb123456")).toBlocking().first().string().split(",");
        UserCache.saveUser(reply[1], reply[2], reply[3], reply[4], reply[5], reply[6]);
    }

    @Test
    public void acceptedTokenOpensMain() throws Exception {
        saveLogin();
        start(WelcomeActivity.class, new Intent());
        waitForScreen(MainActivity.class);
    }

    @Test
    public void tokenReplacedByAnotherLoginOpensLogin() throws Exception {
        saveLogin();
        String token = UserCache.getUserToken();
        saveLogin();
        // The second login replaced the token on the server, so writing back the first one leaves
        // the cache holding a token the server no longer accepts.
        UserCache.saveUser("10001", "zhubao01", "1", "0.8", "true", token);
        start(WelcomeActivity.class, new Intent());
        waitForScreen(LoginActivity.class);
    }

    @Test
    public void failedTokenCheckOpensLogin() throws Exception {
        saveLogin();
        // With the test server offline, the token check fails.
        online(false);
        start(WelcomeActivity.class, new Intent());
        waitForScreen(LoginActivity.class);
    }
}

/*
 * Covers sign-up. An invitation code typed on the registration-next screen opens the sign-up
 * screen and caches the inviting user. The sign-up form sends a code to the phone and then
 * registers. The same invitation code is refused when used a second time. The second test writes
 * the invitation cache directly, so it starts at the sign-up screen.
 */
package com.selvetec.zbk.module.activity.regist;

import android.app.Activity;
import android.content.Intent;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.module.activity.MainActivity;
import com.selvetec.zbk.module.activity.login.LoginActivity;
import com.selvetec.zbk.module.activity.registnext.RegistNextActivity;
import com.selvetec.zbk.module.cache.UserCache;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegistTest extends ShopTestBase {

    private static final String PHONE = "13912345678";

    /** Login screen "register", then the invitation code sent. */
    private static void invite(String code) {
        // Each call starts from a new login screen.
        start(LoginActivity.class, new Intent()).findViewById(R.id.btnRegist).performClick();
        Activity next = open(RegistNextActivity.class);
        type(next, R.id.registEtCode, code);
        next.findViewById(R.id.registNextBtn).performClick();
    }

    /**
     * Fills the name, the phone and a fixed password, then presses send code; the code field is
     * left untouched.
     */
    private static void fill(RegistActivity regist, String name, String phone) {
        regist.mRegistEtUserName.setText(name);
        regist.mRegistEtTelphone.setText(phone);
        regist.mRegistEtPassword.setText("abc12345");
        regist.mRegistBtnSendCode.performClick();
    }

    @Test
    public void inviteCodeOpensSignUpOnceAndUserIsRegistered() {
        invite("V5AF8UV6");
        RegistActivity regist = open(RegistActivity.class);
        // A valid invitation caches inviting user 10001 and code 1.
        assertEquals("10001 1", UserCache.getInviteCodeUserId() + " " + UserCache.getInviteCode());
        String label = regist.mRegistBtnSendCode.getText().toString();
        int colour = regist.mRegistBtnSendCode.getCurrentTextColor();
        fill(regist, "newuser1", PHONE);
        // While counting down, the send button is disabled and changes both its label and its
        // colour.
        waitFor(() -> !regist.mRegistBtnSendCode.isEnabled());
        assertNotEquals(label, regist.mRegistBtnSendCode.getText().toString());
        assertNotEquals(colour, regist.mRegistBtnSendCode.getCurrentTextColor());
        regist.mRegistEtCode.setText(server.lastCode(PHONE));
        regist.mRegistBtn.performClick();
        waitForScreen(MainActivity.class);
        // The server gives the new user id 10003, which is cached with the name and a 32-character
        // token.
        assertEquals("10003 newuser1", UserCache.getUserID() + " " + UserCache.getUserName());
        assertEquals(32, UserCache.getUserToken().length());

        // Reusing the same invitation must now show the invite error and open nothing.
        invite("V5AF8UV6");
        waitFor(() -> regist.getString(R.string.regist_next_invite_code_error).equals(latestToast()));
        assertNull(nextScreen());
    }

    @Test
    public void malformedPhoneAndTakenNameAreRefused() {
        UserCache.saveInviteCode("10001", "1");
        RegistActivity regist = start(RegistActivity.class, new Intent());
        // "1380013800" has ten digits, so it is refused on the spot and the send button stays
        // enabled.
        fill(regist, "zhubao01", "1380013800");
        assertEquals(regist.getString(R.string.regist_error_telphone), latestToast());
        assertTrue(regist.mRegistBtnSendCode.isEnabled());
        regist.mRegistEtTelphone.setText(PHONE);
        // Any code will do here, because the server refuses the taken name zhubao01 with the
        // regist_username_exit message.
        regist.mRegistEtCode.setText("123456");
        regist.mRegistBtn.performClick();
        waitFor(() -> regist.getString(R.string.regist_username_exit).equals(latestToast()));
        assertNull(nextScreen());
    }
}

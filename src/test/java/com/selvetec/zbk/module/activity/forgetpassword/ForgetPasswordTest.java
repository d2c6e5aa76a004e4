/*
 * Runs the forgotten-password flow from the login screen. The next screen shows a random code,
 * which must be typed back along with the user name. The following screen sends a code to the
 * stored phone. The change screen then sets a new password, which must log in afterwards. askWith
 * types either the shown code or one that differs only in its first character, so the refusal test
 * reuses the same path.
 */
package com.selvetec.zbk.module.activity.forgetpassword;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.activity.MainActivity;
import com.selvetec.zbk.module.activity.changepassword.ChangePasswordActivity;
import com.selvetec.zbk.module.activity.forgetpasswordnext.ForgetPasswordNextActivity;
import com.selvetec.zbk.module.activity.login.LoginActivity;
import com.selvetec.zbk.module.cache.UserCache;
import com.sea.alertview.CustomDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ForgetPasswordTest extends ShopTestBase {

    private static final String PHONE = "13800138000";

    /** Login screen "forgot password", then the user name and the shown code (or another) sent; returns the shown one. */
    private static String askWith(boolean shownCode) {
        // Each call starts from a new login screen, so the helper needs nothing set up by the
        // test.
        start(LoginActivity.class, new Intent()).findViewById(R.id.btnForgetPassword).performClick();
        Activity next = open(ForgetPasswordNextActivity.class);
        String shown = ((TextView) next.findViewById(R.id.forgetPasswordNextTvRandCode)).getText().toString();
        type(next, R.id.forgetPasswordNextEtPhone, "zhubao01");
        // A wrong code swaps only the first character: a leading "1" becomes "2" and anything else
        // becomes "1". Shown "1234" gives "2234", and "5678" gives "1678".
        type(next, R.id.forgetPasswordNextEtCode, shownCode ? shown : (shown.startsWith("1") ? "2" : "1") + shown.substring(1));
        next.findViewById(R.id.forgetPasswordNextBtn).performClick();
        return shown;
    }

    @Test
    public void codesLeadToNewPasswordThatLogsIn() {
        // The shown code must be four characters long.
        assertEquals(4, askWith(true).length());
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        // The user name and phone shown here come from the server's reply to the previous screen.
        assertEquals("zhubao01 " + PHONE, forget.mForgetPasswordTvUserName.getText() + " " + forget.mForgetPasswordTvPhone.getText());
        forget.mForgetPasswordBtnSendCode.performClick();
        waitFor(() -> !forget.mForgetPasswordBtnSendCode.isEnabled());
        forget.mForgetPasswordEtCode.setText(server.lastCode(PHONE));
        forget.mForgetPasswordBtn.performClick();

        Activity change = open(ChangePasswordActivity.class);
        type(change, R.id.updatePasswordNewPwd, "new12345");
        type(change, R.id.updatePasswordComfire, "new12345");
        change.findViewById(R.id.updatePasswordBtn).performClick();
        // A successful change shows a CustomDialog, and its positive button moves the flow on.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE).performClick();
        // The flow is finished once the cached forgotten-password id and name are both empty.
        waitFor(() -> (UserCache.getForgetPasswordNextFID() + UserCache.getForgetPasswordNextFName()).isEmpty());

        Activity login = open(LoginActivity.class);
        type(login, R.id.loginEtUserName, "zhubao01");
        type(login, R.id.loginEtUserPassword, "new12345");
        login.findViewById(R.id.loginButton).performClick();
        // Logging in with the new password must reach the main screen.
        waitForScreen(MainActivity.class);
    }

    @Test
    public void codeOtherThanShownIsRefused() {
        askWith(false);
        // It is asserted with no wait, so the screen refuses the code during the click and opens
        // nothing.
        assertEquals(UIUtils.getString(R.string.forget_password_code_error), latestToast());
        assertNull(nextScreen());
    }
}

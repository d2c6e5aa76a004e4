/*
 * Drives the phone-change flow against the test server. The verify screen shows the stored phone,
 * the confirm screen checks the login password, and the change screen sends a code to the new
 * number and commits it. confirm starts the password screen from whatever intent it is given, so
 * the main test runs the verify screen first and passes on the intent that screen launched. The
 * second test checks that a wrong password shows the server's message and opens no further screen.
 */
package com.selvetec.zbk.module.account.personinfo;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.account.personinfo.varify_phone.VarifyPhoneActivity;
import com.selvetec.zbk.module.account.personinfo.varify_phone.comfire_password.ComfirePasswordActivity;
import com.selvetec.zbk.module.account.personinfo.varify_phone.comfire_password.change_phone.ChangePhoneActivity;
import com.selvetec.zbk.module.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChangePhoneTest extends ShopTestBase {

    /**
     * Starts the password screen from the given intent, types the password and presses its button.
     * The screen is returned, and any screen it launches is picked up afterwards by nextScreen or
     * open.
     */
    private static ComfirePasswordActivity confirm(Intent intent, String password) {
        ComfirePasswordActivity screen = start(ComfirePasswordActivity.class, intent);
        screen.getVarifyPhoneLoginPassword().setText(password);
        screen.findViewById(R.id.varifyPhoneBtn).performClick();
        return screen;
    }

    @Test
    public void newPhoneIsSavedAndAccountTabOpens() throws Exception {
        saveSeededUser();
        VarifyPhoneActivity varify = start(VarifyPhoneActivity.class, new Intent());
        String shown = UIUtils.getString(R.string.varify_phone_description, "13800138000");
        // The description is built from the stored phone, so once it matches, the verify screen
        // has loaded the seeded user's number and the button can be pressed.
        waitFor(() -> shown.equals(varify.getVarifyPhoneTvDescription().getText().toString()));
        varify.findViewById(R.id.varifyPhoneBtn).performClick();
        // The intent the verify screen launched is handed on, so the confirm screen starts the way
        // the app would start it.
        confirm(nextScreen(), "zb123456");
        ChangePhoneActivity change = open(ChangePhoneActivity.class);

        change.getChangePhoneNewPhone().setText("13900139000");
        TextView send = (TextView) change.findViewById(R.id.changePhoneSendCode);
        String label = send.getText().toString();
        send.performClick();
        // While the countdown runs, the send button is disabled and its label is a number of
        // seconds followed by 秒.
        waitFor(() -> !send.isEnabled());
        assertTrue(send.getText().toString().matches("\\d+秒"));
        // Advancing the main looper by 61 seconds lets the countdown run out, so the original
        // label and the enabled state must come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(label, send.getText().toString());
        assertTrue(send.isEnabled());

        // The code typed is the one the test server recorded for the new number.
        change.getChangePhoneEtCode().setText(server.lastCode("13900139000"));
        change.findViewById(R.id.changePhoneCommitBtn).performClick();
        Intent toMain = waitForScreen(MainActivity.class);
        // The two flags together make the main screen start a fresh task that replaces the back
        // stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, toMain.getFlags());
        MainActivity main = start(MainActivity.class, toMain);
        assertTrue(change.isFinishing());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_account)).isChecked());
        // The phone is read back from the server for user 10001 to prove the change was saved and
        // not only shown.
        assertEquals("13900139000", api().manageLoadUserPhone("10001").toBlocking().first().string());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        saveSeededUser();
        confirm(new Intent(), "zb654321");
        waitFor(() -> "密码错误".equals(latestToast()));
        assertNull(nextScreen());
    }
}

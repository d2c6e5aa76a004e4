/*
 * Checks the password-change screen. A correct old password with a matching new one is saved on
 * the server and empties all three fields. A new password that is too short, or a confirmation
 * that differs, is refused with a local toast. A wrong old password shows the server's message.
 * logsIn calls the login API directly, so it proves which password the server accepts now.
 */
package com.selvetec.zbk.module.account.personinfo;

import android.content.Intent;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.common.utils.MD5Util;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.account.personinfo.modify_password.ModifyPasswordActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ModifyPasswordTest extends ShopTestBase {

    /**
     * Started fresh before every test, after the seeded user is saved.
     */
    private ModifyPasswordActivity screen;

    @Before
    public void openScreen() {
        saveSeededUser();
        screen = start(ModifyPasswordActivity.class, new Intent());
    }

    private void save(String old, String password, String confirm) {
        screen.getModifyPasswordEtOldPassword().setText(old);
        screen.getModifyPasswordEtNewPassword().setText(password);
        screen.getModifyPasswordEtComfirePassword().setText(confirm);
        // The save button is found by its shown text.
        clickText(screen, UIUtils.getString(R.string.modify_password_save_btn));
    }

    private static boolean logsIn(String password) throws Exception {
        // A reply that starts with "0," counts as a successful login; the password is sent as its
        // 32-character MD5 hex.
        return api().accLogin("zhubao01", MD5Util.MD5To32(password)).toBlocking().first().string().startsWith("0,");
    }

    @Test
    public void savedPasswordLogsInAndFieldsEmpty() throws Exception {
        // The user name field is filled in from the cached user before anything is typed.
        assertEquals("zhubao01", screen.getModifyPasswordEtUserName().getText().toString());
        save("zb123456", "jade2017", "jade2017");
        waitFor(() -> screen.getModifyPasswordEtOldPassword().length() == 0);
        assertEquals(0, screen.getModifyPasswordEtNewPassword().length() + screen.getModifyPasswordEtComfirePassword().length());
        assertTrue(logsIn("jade2017"));
    }

    @Test
    public void shortOrMismatchedSendsNothingAndWrongOldShowsServerMessage() throws Exception {
        // "jade1" has five characters and is refused as too short. It is asserted with no wait, so
        // the toast appears during the click itself.
        save("zb123456", "jade1", "jade1");
        assertEquals(UIUtils.getString(R.string.modify_password_less_error), latestToast());
        save("zb123456", "jade2017", "jade2018");
        assertEquals(UIUtils.getString(R.string.modify_password_error), latestToast());
        save("zb000000", "jade2017", "jade2017");
        waitFor(() -> "原密码错误".equals(latestToast()));
        // After all three refusals the old password still logs in, so none of them changed the
        // password on the server.
        assertTrue(logsIn("zb123456"));
    }
}

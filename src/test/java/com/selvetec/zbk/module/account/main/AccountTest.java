/*
 * Opens MainActivity's account tab with the seeded user saved, then checks that clearing the cache
 * wipes search history, invite-code and forgot-password data while the login stays, and that each
 * item starts its screen.
 */
package com.selvetec.zbk.module.account.main;

import android.app.Activity;
import android.content.Intent;

import com.selvetec.zbk.R;
import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.common.utils.SPUtil;
import com.selvetec.zbk.common.utils.StringUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.account.invitation_code.InvitationCodeActivity;
import com.selvetec.zbk.module.account.my_collection.MyCollectionActivity;
import com.selvetec.zbk.module.account.my_share.MyShareActivity;
import com.selvetec.zbk.module.account.personinfo.PersonalInfoActivity;
import com.selvetec.zbk.module.account.personinfo.modify_password.ModifyPasswordActivity;
import com.selvetec.zbk.module.account.personinfo.varify_phone.VarifyPhoneActivity;
import com.selvetec.zbk.module.activity.MainActivity;
import com.selvetec.zbk.module.cache.UserCache;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AccountTest extends ShopTestBase {

    /**
     * Reset for each test by openAccountTab, which JUnit runs after the base class's setUp.
     */
    private Activity main;

    @Before
    public void openAccountTab() {
        saveSeededUser();
        main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_account).performClick();
    }

    /**
     * Checks only the intent that a click queued; the screen itself is not started. Each call
     * consumes one intent, so consecutive calls see consecutive clicks.
     */
    private static void assertOpens(Activity screen, int item, Class<?> next) {
        screen.findViewById(item).performClick();
        assertEquals(next.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void clearCacheKeepsLogin() {
        StringUtil.saveSearchText("观音");
        UserCache.saveInviteCode("10001", "1");
        // Seeds values of each kind that the clear should remove.
        UserCache.saveForgetPasswordNext("10001", "zhubao01", "13800138000");
        // Nothing waits after this click, so the clear must raise its toast before the assertions
        // read it.
        main.findViewById(R.id.settingClearCache).performClick();

        assertEquals(UIUtils.getString(R.string.clearAllCache), latestToast());
        // Search history lives under this SPUtil key.
        assertEquals("", SPUtil.getInstance().get("history_search_key", ""));
        // The parts are concatenated, so an empty result shows that every part is empty.
        assertEquals("", UserCache.getInviteCode() + UserCache.getInviteCodeUserId());
        assertEquals("", UserCache.getForgetPasswordNextFID() + UserCache.getForgetPasswordNextFName() + UserCache.getForgetPasswordNextFMobile());
        assertEquals("10001zhubao01", UserCache.getUserID() + UserCache.getUserName());
    }

    @Test
    public void itemsOpenTheirScreens() {
        assertOpens(main, R.id.settingInvitationCode, InvitationCodeActivity.class);
        assertOpens(main, R.id.settingMyCollection, MyCollectionActivity.class);
        assertOpens(main, R.id.settingMyShare, MyShareActivity.class);
        assertOpens(main, R.id.settingPersonalInfo, PersonalInfoActivity.class);
        // Started directly, since assertOpens leaves the personal info screen unopened.
        Activity info = start(PersonalInfoActivity.class, new Intent());
        assertOpens(info, R.id.personModifyPassword, ModifyPasswordActivity.class);
        assertOpens(info, R.id.personVarifyPhone, VarifyPhoneActivity.class);
    }
}

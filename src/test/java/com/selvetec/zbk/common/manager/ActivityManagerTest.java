/*
 * Exercises the app's ActivityManager stack: removeCurrent finishes only the most recently added
 * screen, removeAll finishes the rest, both shrink the count, and a real screen joins on setup and
 * leaves by destroy.
 */
package com.selvetec.zbk.common.manager;

import android.app.Activity;

import com.selvetec.zbk.ShopTestBase;
import com.selvetec.zbk.module.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ActivityManagerTest extends ShopTestBase {

    @Test
    public void removeCurrentFinishesTopAndRemoveAllTheRest() {
        ActivityManager stack = ActivityManager.getInstance();
        Activity[] screens = new Activity[3];
        for (int i = 0; i < 3; i++) {
            screens[i] = Robolectric.buildActivity(Activity.class).create().get();
            stack.add(screens[i]);
        }
        stack.removeCurrent();
        assertTrue(screens[2].isFinishing());
        assertFalse(screens[1].isFinishing());
        assertEquals(2, stack.size());
        stack.removeAll();
        assertTrue(screens[0].isFinishing() && screens[1].isFinishing());
        assertEquals(0, stack.size());
        // On an empty stack, removeCurrent does nothing and throws nothing.
        stack.removeCurrent();
        assertEquals(0, stack.size());

        // There is no add call here, so LoginActivity registers itself during setup.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals(1, stack.size());
        login.get().onBackPressed();
        // The count is read only after destroy, so the screen must be gone from the stack by then.
        login.pause().stop().destroy();
        assertEquals(0, stack.size());
    }
}

/*
 * Starts the app cold with no saved user and checks that the launcher screen hides its title bar
 * and hands over to login after its delay.
 */
package com.selvetec.zbk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.selvetec.zbk.app.MyApp;
import com.selvetec.zbk.module.activity.login.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends ShopTestBase {

    @Test
    public void launcherWithoutSavedUserOpensLoginAfterTwoSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher activity is taken from the package's launch intent rather than named, so
        // the test follows whatever activity the manifest marks as launcher.
        Activity welcome = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);

        assertEquals(View.GONE, welcome.findViewById(R.id.titleBar).getVisibility());
        // Advances the main looper's virtual clock by 2100 ms, just past two seconds, so the
        // delayed hand-off has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}

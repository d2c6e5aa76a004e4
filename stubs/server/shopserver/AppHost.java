// Stand-in for the Android host: starts the shop server, then the app under Robolectric and prints each screen it reaches.
package shopserver;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start(Integer.getInteger("port", 80));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long quiet = System.currentTimeMillis();
        while (intent != null || System.currentTimeMillis() - quiet < 5000) {
            // An intent without a component is only printed; Android itself would resolve such an
            // implicit intent to a matching activity or show a chooser.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("system: " + intent.getAction());
            } else if (intent != null) {
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Robolectric.buildActivity(screen, intent).setup();
                System.out.println("screen: " + screen.getName());
                quiet = System.currentTimeMillis();
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            intent = shadowOf(app).getNextStartedActivity();
        }
        server.stop();
    }
}

/*
 * Base class for the app's Robolectric tests. Each test gets a fresh ShopServer and a fresh app
 * client before it runs; afterwards the server is stopped and every address it saw is checked. The
 * helpers pump the main looper while HTTP replies arrive on background threads, and they read
 * started screens from Robolectric's queue of started intents, which each read consumes.
 */
package com.selvetec.zbk;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selvetec.zbk.api.MyApi;
import com.selvetec.zbk.api.MyRetrofitClient;
import com.selvetec.zbk.common.manager.ActivityManager;
import com.selvetec.zbk.common.utils.SPUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.cache.UserCache;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stand-in shop server on port 80 (the hosts file points the app's
 * hosts here) and clears the statics the app keeps between Robolectric tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

    protected ShopServer server;

    @Before
    public void setUpServerAndStatics() throws Exception {
        server = ShopServer.start(80);
        // Each field is replaced by reflection using its private name; if one is renamed in the
        // app, getDeclaredField throws NoSuchFieldException here.
        setStatic(SPUtil.class, "mSPMap", new HashMap<>());
        setStatic(ActivityManager.class, "mActivityManager", null);
        setStatic(UIUtils.class, "mToast", null);
        // Clearing the instance before initClient also drops any offline client that an earlier
        // test left behind through online(false).
        MyRetrofitClient.mInstance = null;
        MyRetrofitClient.initClient();
    }

    /** Passwords, codes and tokens go in the request body, never in an address. */
    @After
    public void stopServer() {
        server.stop();
        for (String url : server.urls()) {
            // Runs after stop, so every request of the test is covered, and the failing URL
            // becomes the assertion message. The pattern only matches a parameter name directly
            // after ? or &.
            assertFalse(url, url.matches(".*[?&](psw|opsw|npsw|nPSW|vCode|token|inviteCode)=.*"));
        }
    }

    /** Offline, the app's next requests go to a port where nothing listens. */
    protected static void online(boolean on) {
        // The anonymous subclass overrides only getBaseUrl; passing true clears the override
        // again.
        MyRetrofitClient.mInstance = on ? null : new MyRetrofitClient() {
            @Override
            protected String getBaseUrl() {
                return "http://localhost:1/";
            }
        };
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared by that class, not inherited ones; the null
        // receiver works because each target field is static.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Saves the seeded user as a login would. */
    protected static void saveSeededUser() {
        UserCache.saveUser("10001", "zhubao01", "1", "0.8", "true", "");
    }

    /** The app's own client, to set up or read the server's state. */
    protected static MyApi api() {
        return MyRetrofitClient.getInstance().api();
    }

    /** Runs main-thread work until done holds, as replies arrive from the server. */
    protected static void waitFor(BooleanSupplier done) {
        // Ten-second wall-clock deadline, checked before each round, so a condition that never
        // holds fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round runs 10 ms of queued main-thread work in virtual time, then sleeps 10 ms
            // of real time so background network threads can post their replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next activity an app screen started, skipping system requests such as permissions. */
    protected static Intent nextScreen() {
        Intent intent;
        // Keeps pulling while intents lack a component; returns null once the queue is empty.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Waits until a screen of that class is started, then returns its intent. */
    protected static Intent waitForScreen(Class<? extends Activity> screen) {
        // A one-element array, because the lambda can only capture an effectively final local.
        // Each poll consumes one intent, so screens of other classes started before the wanted one
        // are dropped.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent = nextScreen();
            if (intent != null && intent.getComponent().getClassName().equals(screen.getName())) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types text into the field with that id. */
    protected static void type(Activity screen, int id, String text) {
        ((android.widget.TextView) screen.findViewById(id)).setText(text);
    }

    /** Waits until a screen of that class is started, then starts it. */
    protected static <T extends Activity> T open(Class<T> screen) {
        return start(screen, waitForScreen(screen));
    }

    /** The row view at that position of a list, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Scrolling only requests a layout; the view holder exists once the looper has run that
        // layout, which waitFor pumps for.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the first view of the screen showing that text, such as a title-bar action. */
    protected static void clickText(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Throws IndexOutOfBoundsException when no view shows the text.
        found.get(0).performClick();
    }

    protected static int count(RecyclerView list) {
        // Zero before an adapter is attached, so waits on a count keep polling instead of failing
        // on null.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Fails one load-more offline, then loads more until total shows, then once more (a page that
     * adds nothing); the next is refused until a refresh.
     */
    protected static void stopAndRestart(RecyclerView list, BGARefreshLayout layout, int total) {
        // Trace for total 11: the first page gives 10; the offline load-more fails and leaves 10;
        // back online, one round goes from 10 to 11 and the loop ends.
        waitFor(() -> count(list) == 10);
        online(false);
        layout.beginLoadingMore();
        waitFor(() -> !layout.isLoadingMore());
        online(true);
        while (count(list) < total) {
            int before = count(list);
            layout.beginLoadingMore();
            waitFor(() -> count(list) > before && !layout.isLoadingMore());
        }
        // This load-more adds nothing and marks the list as finished.
        layout.beginLoadingMore();
        waitFor(() -> !layout.isLoadingMore());
        // Cleared so the next assertion can only see a toast raised by the refused load-more.
        ShadowToast.reset();
        layout.beginLoadingMore();
        // Checked without waiting, so the refusal must toast synchronously.
        assertEquals(UIUtils.getString(R.string.request_no_more_data), latestToast());
        assertEquals(total, count(list));
        // A refresh returns to the first page of 10, after which load-more works again and ends at
        // 20, or at total when fewer exist, which is 11 here.
        layout.beginRefreshing();
        waitFor(() -> count(list) == 10);
        layout.beginLoadingMore();
        waitFor(() -> (count(list) == 20 || count(list) == total) && !layout.isLoadingMore());
    }
}

/*
 * Base for Robolectric tests that drive screens against a stub server, which is started fresh
 * before each test and stopped after it. Helpers start an activity from name-value extras and
 * click views, then settle, which sleeps and drains the main looper so that background requests
 * finish and the results they post run. logIn builds on these helpers to leave a stored, logged-in
 * user.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.by.yuquan.app.login.MyInviterDetailActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a new stub server that preference HOST points at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        // Points BaseService at the stub, since post reads HOST on each call.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "HOST", server.url);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the server's answers arrive and the main thread run what they post. */
    protected static void settle() throws Exception {
        // Fifty rounds of 20 ms give answers about a second to arrive.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Extras are names and values in turn; "true" and "false" are booleans. */
    protected static <T extends Activity> ActivityController<T> start(Class<T> type, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            // Only the exact texts true and false become booleans, as the isBind extra needs.
            if (extras[i + 1].matches("true|false")) {
                intent.putExtra(extras[i], Boolean.parseBoolean(extras[i + 1]));
            } else {
                intent.putExtra(extras[i], extras[i + 1]);
            }
        }
        // setup runs create, start and resume, and settling then lets the loads finish.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    protected static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        settle();
    }

    protected static String started(Activity activity) {
        // The class name of the next activity that this one started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    protected static String stored(String key) {
        return String.valueOf(SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), key, ""));
    }

    /** Logs a new user, 10003, in through the inviter screen, invited by user 10001. */
    protected static MyInviterDetailActivity logIn() throws Exception {
        MyInviterDetailActivity activity = start(MyInviterDetailActivity.class,
                "mobile", "13912345678", "sms_code", "2468", "invite_code", "LXY2026").get();
        // The finished inviter screen is returned for callers to inspect.
        click(activity, R.id.rl_go_next);
        return activity;
    }
}

/*
 * Starts the app from the manifest under Robolectric and checks two things. First, the application
 * class is SDKApplication, which has set Bugly's channel, and once GameActivity is set up the
 * TapTap user and pay plugins are chosen. Second, GameActivity keeps the screen on and hands every
 * lifecycle and input callback to the listener registered on SDKHelper.
 */
package com.dormevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.dormevo.sdk.activity.GameActivity;
import com.dormevo.sdk.application.SDKApplication;
import com.dormevo.sdk.listen.DefaultActivityListener;
import com.dormevo.sdk.module.SDKPay;
import com.dormevo.sdk.module.SDKUser;
import com.sdk.taptap.TapTapPay;
import com.sdk.taptap.TapTapUser;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appFromManifestLoadsTheTapTapPluginsAndStartsBugly() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SDKApplication);
        // No activity has been built yet, so Bugly got its channel while the application was being
        // created.
        assertEquals("TAPTAP", CrashReport.getAppChannel());

        // The plugins are checked only after the game screen is set up, because the test expects
        // the modules to be filled in by then.
        Robolectric.buildActivity(GameActivity.class).setup();

        assertTrue(SDKUser.getInstance().getWrapper() instanceof TapTapUser);
        assertTrue(SDKPay.getInstance().getWrapper() instanceof TapTapPay);
    }

    @Test
    public void gameScreenKeepsTheScreenOnAndForwardsEveryCallback() {
        List<String> seen = new ArrayList<>();
        // Each override records a label, adding the request or key code where one is passed, so
        // the final check can tell which callbacks arrived.
        DefaultActivityListener listener = new DefaultActivityListener() {
            @Override public void onCreate() { seen.add("create"); }
            @Override public void onStart() { seen.add("start"); }
            @Override public void onResume() { seen.add("resume"); }
            @Override public void onPause() { seen.add("pause"); }
            @Override public void onStop() { seen.add("stop"); }
            @Override public void onRestart() { seen.add("restart"); }
            @Override public void onDestroy() { seen.add("destroy"); }
            @Override public void onNewIntent(Intent intent) { seen.add("newIntent"); }
            @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { seen.add("result " + requestCode); }
            @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { seen.add("permissions " + requestCode); }
            @Override public void onKeyDown(int keyCode, KeyEvent event) { seen.add("key " + keyCode); }
            @Override public void dispatchTouchEvent(MotionEvent ev) { seen.add("touch"); }
            @Override public void onBackPressed() { seen.add("back"); }
            @Override public void onConfigurationChanged(Configuration newConfig) { seen.add("configuration"); }
        };
        // The listener is registered before the activity is built so that onCreate is recorded
        // too. The finally block removes it so later tests do not keep writing into this list
        // through the shared SDKHelper instance.
        SDKHelper.getInstance().setActivityListener(listener);
        try {
            ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
            GameActivity game = controller.get();
            // A nonzero result of the mask means FLAG_KEEP_SCREEN_ON is set on the window once
            // setup has run.
            assertNotEquals(0, game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // The controller drives pause, stop, restart, resume and a new intent. The other
            // callbacks are called directly on the activity with request codes 7 and 8 and the
            // volume-up key.
            controller.pause().stop().restart().resume().newIntent(new Intent());
            game.onActivityResult(7, Activity.RESULT_OK, null);
            game.onRequestPermissionsResult(8, new String[0], new int[0]);
            game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
            long now = SystemClock.uptimeMillis();
            game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            game.onConfigurationChanged(new Configuration());
            game.onBackPressed();
            controller.pause().stop().destroy();

            // The lists are compared as sets, so order and repeats do not matter; pause and stop
            // each happen twice. KEYCODE_VOLUME_UP is 24, which is why the key label reads key 24.
            assertEquals(new TreeSet<>(List.of("create", "start", "resume", "pause", "stop", "restart", "destroy",
                    "newIntent", "result 7", "permissions 8", "key 24", "touch", "configuration", "back")), new TreeSet<>(seen));
        } finally {
            SDKHelper.getInstance().removeActivityListener(listener);
        }
    }
}

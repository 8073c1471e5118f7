/*
 * Sends Unity calls for events 500 to 503 and checks that they reach Bugly's CrashReport. It then
 * checks that switch account and exit answer Unity with code 1, and that logout clears the current
 * TapTap account.
 */
package com.dormevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PluginWiringTest extends UnityHostTest {

    @Test
    public void crashCallsReachBugly() {
        Context app = RuntimeEnvironment.getApplication();

        SDKHandlePlatformMethod.platformMethodCall("{\"eSdkEventKey\":500,\"userId\":\"player-7\"}");
        assertEquals("player-7", CrashReport.getUserId());
        // When both uid and userId are given, uid becomes Bugly's user id.
        SDKHandlePlatformMethod.platformMethodCall("{\"eSdkEventKey\":500,\"uid\":\"uid-8\",\"userId\":\"player-7\"}");
        assertEquals("uid-8", CrashReport.getUserId());

        SDKHandlePlatformMethod.platformMethodCall("{\"eSdkEventKey\":501,\"key\":\"server\",\"value\":\"s1\"}");
        assertEquals("s1", CrashReport.getUserData(app, "server"));

        SDKHandlePlatformMethod.platformMethodCall("{\"eSdkEventKey\":502,\"tag\":42}");
        assertEquals(42, CrashReport.getUserSceneTagId(app));

        // Event 503 returns the text true directly from the call, not through a message to Unity.
        assertEquals("true", SDKHandlePlatformMethod.platformMethodCall("{\"eSdkEventKey\":503,\"crashlog\":\"boom\"}"));
    }

    @Test
    public void switchAccountAndExitAnswerUnity() throws InterruptedException {
        SDKHandlePlatformMethod.platformMethodCall("{\"eSdkEventKey\":1005}");
        // Events 1005 and 1003 answer code 1, the same code the not-supported answers in
        // UnityCallTest carry.
        awaitUnity("\"eventId\":1005", "\"code\":1");

        SDKHandlePlatformMethod.platformMethodCall("{\"eSdkEventKey\":1003}");
        awaitUnity("\"eventId\":1003", "\"code\":1");
    }

    @Test
    public void logoutClearsTheTapTapAccount() {
        TapTapLogin.setCurrentTapAccount(new TapTapAccount("open-1", "union-1", new TapTapAccount.AccessToken("kid-1", "mac-1")));

        SDKHandlePlatformMethod.platformMethodCall("{\"eSdkEventKey\":1004}");
        // The looper is idled because logout may be posted to the main thread instead of being
        // done within the call.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(TapTapLogin.getCurrentTapAccount());
    }
}

/*
 * Checks how SDKHandlePlatformMethod.platformMethodCall answers Unity. Malformed or unknown calls
 * return ERROR_ACTION, event 2 returns the channel from the manifest, and TapTap login answers
 * with the current account or a cancel. Modules with no plugin for their type answer code 1.
 * Answers sent later arrive as UnitySendMessage lines, which awaitUnity finds by eventId and code.
 */
package com.dormevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.dormevo.sdk.module.SDKPay;
import com.dormevo.sdk.module.SDKUser;
import com.dormevo.sdk.util.SDKJsonInfo;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

import org.json.JSONObject;
import org.junit.Test;

public class UnityCallTest extends UnityHostTest {

    @Test
    public void badCallsGiveErrorAction() {
        // Each way a call can fail gives ERROR_ACTION: null, blank, broken JSON, no eSdkEventKey,
        // a key that is not a number, and a key with no handler.
        assertEquals("ERROR_ACTION", SDKHandlePlatformMethod.platformMethodCall(null));
        assertEquals("ERROR_ACTION", SDKHandlePlatformMethod.platformMethodCall("  "));
        assertEquals("ERROR_ACTION", SDKHandlePlatformMethod.platformMethodCall("{eSdkEventKey:"));
        assertEquals("ERROR_ACTION", SDKHandlePlatformMethod.platformMethodCall("{\"loginType\":0}"));
        assertEquals("ERROR_ACTION", SDKHandlePlatformMethod.platformMethodCall("{\"eSdkEventKey\":\"two\"}"));
        assertEquals("ERROR_ACTION", SDKHandlePlatformMethod.platformMethodCall("{\"eSdkEventKey\":9999}"));
    }

    @Test
    public void channelComesFromTheManifest() throws Exception {
        JSONObject channel = new JSONObject(SDKHandlePlatformMethod.platformMethodCall("{\"eSdkEventKey\":2}"));
        assertEquals(2, channel.getInt("channelId"));
        assertEquals("TAPTAP", channel.getString("channelName"));
    }

    @Test
    public void tapTapLoginAnswersWithTheCurrentAccountOrCancel() throws Exception {
        assertNull(TapTapLogin.getCurrentTapAccount());
        // The call itself returns true at once; the login result comes later as a message with
        // eventId 1000.
        assertEquals("true", SDKHandlePlatformMethod.platformMethodCall("{\"eSdkEventKey\":1000,\"loginType\":0}"));
        // With no account set, the answer is code 2 with login cancel, and callbackMsg carries
        // realNameStatus -1.
        JSONObject cancel = new JSONObject(awaitUnity("\"eventId\":1000", "\"code\":2"));
        assertEquals("login cancel", cancel.getString("msg"));
        assertEquals(-1, new JSONObject(cancel.getString("callbackMsg")).getInt("realNameStatus"));

        TapTapAccount.AccessToken token = new TapTapAccount.AccessToken("kid-1", "mac-1");
        TapTapLogin.setCurrentTapAccount(new TapTapAccount("open-1", "union-1", token));
        try {
            SDKHandlePlatformMethod.platformMethodCall("{\"eSdkEventKey\":1000,\"loginType\":0}");
            JSONObject success = new JSONObject(awaitUnity("\"eventId\":1000", "\"code\":0"));
            JSONObject account = new JSONObject(success.getString("callbackMsg"));
            assertEquals("open-1", account.getString("uid"));
            // The token field carries the whole AccessToken's toString, while kid and macKey are
            // also sent as separate fields.
            assertEquals(token.toString(), account.getString("token"));
            assertEquals("union-1", account.getString("unionId"));
            assertEquals("kid-1", account.getString("kid"));
            assertEquals("mac-1", account.getString("macKey"));
            assertEquals(-1, account.getInt("realNameStatus"));
        } finally {
            // Logout runs in finally so the account does not leak into tests that expect none.
            TapTapLogin.logout();
        }
    }

    @Test
    public void loginAnswerWithAnAgeKeepsItsRealNameStatusOut() throws Exception {
        SDKJsonInfo info = new SDKJsonInfo();
        info.put("age", 18);
        // The callback is called directly with code 0 and an info holding only age. When age is
        // present, the answer leaves realNameStatus out instead of adding -1.
        SDKHelper.getInstance().loginCallback(0, "login success", info);

        JSONObject answer = new JSONObject(new JSONObject(awaitUnity("\"eventId\":1000", "age")).getString("callbackMsg"));
        assertFalse(answer.has("realNameStatus"));
    }

    @Test
    public void unsupportedPayTypePageAnswersFailure() throws Exception {
        // An empty info is enough: the TapTap pay plugin does not support the pay type page, so
        // Unity gets code 1 under event 1100.
        SDKPay.getInstance().launchPayTypePage(new SDKJsonInfo());

        assertEquals("not support launch pay type page", new JSONObject(awaitUnity("\"eventId\":1100", "\"code\":1")).getString("msg"));
    }

    @Test
    public void modulesWithoutAPluginAnswerFailure() throws Exception {
        SDKUser user = new SDKUser() {
            @Override
            protected int getSdkType() {
                // With no plugin for this type, login and pay after init answer code 1 instead of
                // throwing.
                return NO_PLUGIN;
            }
        };
        user.init();
        user.login(new SDKJsonInfo());
        assertEquals("login fail, not support", new JSONObject(awaitUnity("\"eventId\":1000", "\"code\":1")).getString("msg"));

        SDKPay pay = new SDKPay() {
            @Override
            protected int getSdkType() {
                return NO_PLUGIN;
            }
        };
        pay.init();
        pay.pay(new SDKJsonInfo());
        assertEquals("not support pay", new JSONObject(awaitUnity("\"eventId\":1100", "\"code\":1")).getString("msg"));
    }

    /** A plugin type that the channel config registers no class for. */
    private static final int NO_PLUGIN = 99;
}

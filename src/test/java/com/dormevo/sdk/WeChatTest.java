/*
 * Drives the WeChat paths without the WeChat app. A login with loginType 2 answers code 2 and
 * shows a toast. deliver builds the message WeChat would send, and WXEntryActivity and
 * WXPayEntryActivity turn the auth and pay answers into Unity messages for events 1000 and 1100,
 * then finish.
 */
package com.dormevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ixbevia.myxz.wxapi.WXEntryActivity;
import com.ixbevia.myxz.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WeChatTest extends UnityHostTest {

    @Test
    public void loginWithoutWeChatInstalledAnswersCode2() throws Exception {
        SDKHandlePlatformMethod.platformMethodCall("{\"eSdkEventKey\":1000,\"loginType\":2}");

        // WeChat is not installed on the Robolectric device, so the login fails at once with code
        // 2 and echoes loginType 2 in callbackMsg.
        JSONObject answer = new JSONObject(awaitUnity("\"eventId\":1000", "\"code\":2"));
        assertEquals("WeChat is not installed.", answer.getString("msg"));
        assertEquals(2, new JSONObject(answer.getString("callbackMsg")).getInt("loginType"));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void entryActivityTurnsWeChatAnswersIntoLoginAnswers() throws Exception {
        SendAuth.Resp authorised = new SendAuth.Resp();
        authorised.errCode = 0;
        authorised.code = "auth-code-1";
        assertTrue(deliver(WXEntryActivity.class, authorised).isFinishing());
        JSONObject success = new JSONObject(awaitUnity("\"eventId\":1000", "\"code\":0"));
        // The authorisation code from WeChat is passed to Unity as the login token.
        assertEquals("auth-code-1", new JSONObject(success.getString("callbackMsg")).getString("token"));

        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        deliver(WXEntryActivity.class, cancelled);
        // Cancel and denial both answer code 1 and differ only in msg, so the text is part of the
        // match.
        awaitUnity("\"eventId\":1000", "\"code\":1", "Cancel WeChat authorization login");

        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        deliver(WXEntryActivity.class, denied);
        awaitUnity("\"eventId\":1000", "\"code\":1", "Reject authorization");
    }

    @Test
    public void payEntryActivityTurnsWeChatAnswersIntoPayAnswers() throws Exception {
        // Each row pairs a WeChat errCode with the code Unity should get: OK gives 0, a common
        // error gives 1, user cancel gives 2.
        int[][] answers = {{BaseResp.ErrCode.ERR_OK, 0}, {BaseResp.ErrCode.ERR_COMM, 1}, {BaseResp.ErrCode.ERR_USER_CANCEL, 2}};
        for (int[] answer : answers) {
            PayResp resp = new PayResp();
            resp.errCode = answer[0];
            assertTrue(deliver(WXPayEntryActivity.class, resp).isFinishing());
            awaitUnity("\"eventId\":1100", "\"code\":" + answer[1]);
        }
    }

    /**
     * Sends WeChat's answer the way the WeChat app does, and opens the entry activity with it.
     */
    private static Activity deliver(Class<? extends Activity> entry, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The message targets this app's package, so the entry activity that receives it is this
        // app's own.
        args.targetPkgName = app.getPackageName();
        args.content = "answer";
        args.bundle = new Bundle();
        // toBundle writes the answer's fields into the bundle so the entry activity can rebuild
        // the response from the intent.
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        // Robolectric records the activity that send starts instead of launching it, so the intent
        // is taken back, given the WeChat message token, and opened by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        return Robolectric.buildActivity(entry, intent).setup().get();
    }
}

/*
 * Checks the Alipay path through the Unity host. A pay call answers Unity with code 2 unless
 * PayTask was first given an answer with resultStatus 9000. An auth call logs its failure text
 * under the ALiPay tag. AuthResult pulls result_code out of the &-joined text, with or without its
 * quotes.
 */
package com.dormevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alipay.sdk.app.PayTask;
import com.sdk.zfb.ALiPay;
import com.sdk.zfb.AuthResult;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

public class AlipayTest extends UnityHostTest {
    private static final String PAY = "{\"eSdkEventKey\":1100,\"payType\":2,\"orderInfo\":\"app_id=1&biz_content=order-1\"}";

    @Test
    public void payAnswersSuccessOnlyFor9000() throws Exception {
        SDKHandlePlatformMethod.platformMethodCall(PAY);
        assertEquals("Payment result unknown", new JSONObject(awaitUnity("\"eventId\":1100", "\"code\":2")).getString("msg"));

        // Sets the answer for the next PayTask call. With resultStatus 9000 Unity gets code 0 and
        // pay success; the earlier call, made with no answer set, gave code 2.
        PayTask.setNextAnswer(Map.of("resultStatus", "9000", "result", "{\"trade_no\":\"t-1\"}", "memo", ""));
        SDKHandlePlatformMethod.platformMethodCall(PAY);
        assertEquals("pay success", new JSONObject(awaitUnity("\"eventId\":1100", "\"code\":0")).getString("msg"));
    }

    @Test
    public void authAnswerIsReadAndLogged() throws InterruptedException {
        ALiPay.getInstance().auth("app_id=1&scope=auth_user");

        String logged = awaitMain(() -> "the auth answer was not logged", () -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ALiPay")) {
                if (item.msg.startsWith("handleMessage: 授权失败")) {
                    return item.msg;
                }
            }
            return null;
        });
        // The auth answer here has resultStatus 6001 and an empty result, so no result_code pair
        // is found and resultCode prints as null.
        assertEquals("handleMessage: 授权失败resultStatus={6001};memo={not authorised};result={};resultCode={null}", logged);
    }

    @Test
    public void authResultReadsTheResultCode() {
        Map<String, String> answer = Map.of("resultStatus", "9000", "memo", "",
                "result", "success=\"true\"&result_code=\"200\"&auth_code=\"a-1\"");
        assertEquals("200", new AuthResult(answer, true).getResultCode());
        // With removeBrackets false, the quotes around 200 stay in the value.
        assertEquals("\"200\"", new AuthResult(answer, false).getResultCode());
        assertNull(new AuthResult(Map.of("resultStatus", "6001", "result", "success=false"), true).getResultCode());
    }
}

// Stand-in for the Alipay SDK (billing, not served here): every payment answers unpaid
// (resultStatus 6001), unless a test's own call has set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile Map<String, String> sNextAnswer;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the answer of the next payV2 call.
     */
    public static void setNextAnswer(Map<String, String> answer) {
        sNextAnswer = answer;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = sNextAnswer;
        sNextAnswer = null;
        if (answer != null) {
            return answer;
        }
        answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("result", "");
        answer.put("memo", "not paid");
        return answer;
    }
}

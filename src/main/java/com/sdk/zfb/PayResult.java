/*
 * Copies the three entries of an Alipay pay answer into fields for the caller to read.
 */
package com.sdk.zfb;

import java.util.Map;

/**
 * Reads the map that PayTask.payV2 returns: resultStatus ("9000" is paid), result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null answer leaves every field null, and so does any key missing from the map;
        // toString then prints null inside its braces.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}

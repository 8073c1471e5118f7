package com.sdk.zfb;

import java.util.Map;

/**
 * Reads the map that AuthTask.authV2 returns. Its result is text of key=value pairs joined by '&';
 * result_code ("200" is authorised) is taken from it.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    /**
     * @param removeBrackets strip the quotes that may stand around each value in result
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            if (!pair.startsWith("result_code=")) {
                continue;
            }
            resultCode = pair.substring("result_code=".length());
            if (removeBrackets && resultCode.length() >= 2 && resultCode.startsWith("\"") && resultCode.endsWith("\"")) {
                resultCode = resultCode.substring(1, resultCode.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "};resultCode={" + resultCode + "}";
    }
}

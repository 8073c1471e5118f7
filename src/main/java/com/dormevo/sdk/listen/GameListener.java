/*
 * Forwards each game callback to the game side as one JSON string. Each override looks up its
 * event id through SDKEventId and hands code, message and data to unityCallback, which wraps them
 * and sends the text through SDKHandlePlatformMethod.unitySendMessage. Login is the only override
 * that edits the data, and launchPayTypePageCallback is not overridden, so those results never
 * reach this path.
 */
package com.dormevo.sdk.listen;

import com.dormevo.sdk.SDKHandlePlatformMethod;
import com.dormevo.sdk.config.SDKEventId;
import com.dormevo.sdk.constant.SDKDefine;
import com.dormevo.sdk.constant.SDKKey;
import com.dormevo.sdk.util.SDKJsonInfo;
import com.dormevo.sdk.util.SDKLog;

/**
 * 提供给 unity 回调的默认监听器
 */
public class GameListener extends DefaultGameListener {
    private final String TAG = "GameListener";

    public GameListener() {
    }

    @Override
    public void loginCallback(int code, String msg, SDKJsonInfo info) {
        super.loginCallback(code, msg, info);

        // A null info is replaced so the real-name default can still be added; login therefore
        // always forwards a data object.
        if (info == null) {
            info = new SDKJsonInfo();
        }

        // The status is set to SDKDefine.UNKNOWN (-1) only when both age and realNameStatus are
        // absent; data carrying either key passes on unchanged.
        if (!info.contains(SDKKey.SDK_AGE) && !info.contains(SDKKey.SDK_REAL_NAME_STATUS)) {
            info.put(SDKKey.SDK_REAL_NAME_STATUS, SDKDefine.UNKNOWN);
        }

        int eventId = SDKEventId.getIdByEvent(SDKEventId.EVENT_LOGIN);
        unityCallback(eventId, code, msg, info);
    }

    @Override
    public void realNameCallback(int code, String msg, SDKJsonInfo info) {
        super.realNameCallback(code, msg, info);
        int eventId = SDKEventId.getIdByEvent(SDKEventId.EVENT_REAL_NAME_VERIFY);
        unityCallback(eventId, code, msg, info);
    }

    @Override
    public void logoutCallback(int code, String msg, SDKJsonInfo info) {
        super.logoutCallback(code, msg, info);
        int eventId = SDKEventId.getIdByEvent(SDKEventId.EVENT_LOGOUT);
        unityCallback(eventId, code, msg, info);

    }

    @Override
    public void payCallback(int code, String msg) {
        super.payCallback(code, msg);
        int eventId = SDKEventId.getIdByEvent(SDKEventId.EVENT_PAY);
        // Pay results carry no data, so null is passed and unityCallback builds the data from the
        // code and message.
        unityCallback(eventId, code, msg, null);
    }

    @Override
    public void switchAccountCallback(int code, String msg, SDKJsonInfo info) {
        super.switchAccountCallback(code, msg, info);
        int eventId = SDKEventId.getIdByEvent(SDKEventId.EVENT_SWITCH_ACCOUNT);
        unityCallback(eventId, code, msg, info);
    }

    @Override
    public void exitCallback(int code, String msg, SDKJsonInfo info) {
        super.exitCallback(code, msg, info);
        int eventId = SDKEventId.getIdByEvent(SDKEventId.EVENT_EXIT);
        unityCallback(eventId, code, msg, info);
    }

    /**
     * 调用 unity 侧的方法发送消息
     *
     * @param eventId  事件 id
     * @param code     code
     * @param msg      msg
     * @param callInfo info
     */
    private void unityCallback(int eventId, int code, String msg, SDKJsonInfo callInfo) {
        SDKLog.d(TAG, "unityCallback,code:" + code + ",msg:" + msg + ",info:" + callInfo);

        SDKJsonInfo finalInfo = new SDKJsonInfo();
        finalInfo.put(SDKKey.EVENT_ID_KEY, eventId);
        finalInfo.put(SDKKey.CODE_KEY, code);
        finalInfo.put(SDKKey.MSG_KEY, msg);

        // 因为有些回调没有原始的 json，所以这里如果检测到传递的是空的 callInfo 的话，就设置一个模拟的 json。
        if (callInfo == null) {
            callInfo = new SDKJsonInfo();
            callInfo.put(SDKKey.SDK_CODE_KEY, code);
            callInfo.put(SDKKey.MSG_KEY, msg);
        }

        // callInfo goes in as its toString text, so callbackMsg holds nested JSON as a string that
        // the receiver must parse a second time. For example, a failed pay yields callbackMsg text
        // holding sdkCode 1 and the message.
        finalInfo.put(SDKKey.CALLBACK_MSG_KEY, callInfo.toString());

        SDKHandlePlatformMethod.unitySendMessage(finalInfo.toString());
    }
}

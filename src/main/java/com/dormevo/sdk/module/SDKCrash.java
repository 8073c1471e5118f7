/*
 * Lazily created singleton that forwards crash-report data (user id, user data, scene tag and
 * error log) to the crash plugin. Each method asks check whether the plugin supports that method
 * name. If it does not, the method only logs a warning. Unlike SDKUser and SDKPay, it calls the
 * plugin on the caller's thread and sends no failure callback. The inherited init must run first,
 * because before it check returns false for every name.
 */
package com.dormevo.sdk.module;

import static com.dormevo.sdk.constant.SDKDefine.SDK_WRAPPER_TYPE_CRASH;

import com.dormevo.sdk.util.SDKJsonInfo;
import com.dormevo.sdk.util.SDKLog;
import com.dormevo.sdk.wrapper.ICrash;

public class SDKCrash extends SDKModule<ICrash> {
    /**
     * These strings are the names passed to the plugin's isSupport, so they must match exactly
     * what the plugin reports.
     */
    public static final String METHOD_NAME_SET_CRASH_USER_ID = "setCrashUserId";
    public static final String METHOD_NAME_SET_CRASH_USER_DATA = "setCrashUserData";
    public static final String METHOD_NAME_SET_CRASH_USER_SCENE_TAG = "setCrashUserSceneTag";
    public static final String METHOD_NAME_SET_CRASH_ERROR_LOG = "setCrashErrorLog";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile SDKCrash mInstance;

    public static SDKCrash getInstance() {
        if (null == mInstance) {
            synchronized (SDKCrash.class) {
                if (null == mInstance) {
                    mInstance = new SDKCrash();
                }
            }
        }
        return mInstance;
    }

    public void setCrashUserId(SDKJsonInfo info) {
        if (check(METHOD_NAME_SET_CRASH_USER_ID)) {
            mWrapper.setCrashUserId(info);
        } else {
            SDKLog.w(TAG, "not support " + "setCrashUserId");
        }
    }

    public void setCrashUserData(SDKJsonInfo info) {
        if (check(METHOD_NAME_SET_CRASH_USER_DATA)) {
            mWrapper.setCrashUserData(info);
        } else {
            SDKLog.w(TAG, "not support " + "setCrashUserData");
        }
    }

    public void setCrashUserSceneTag(SDKJsonInfo info) {
        if (check(METHOD_NAME_SET_CRASH_USER_SCENE_TAG)) {
            mWrapper.setCrashUserSceneTag(info);
        } else {
            SDKLog.w(TAG, "not support " + "setCrashUserSceneTag");
        }
    }

    public void setCrashErrorLog(SDKJsonInfo info) {
        if (check(METHOD_NAME_SET_CRASH_ERROR_LOG)) {
            mWrapper.setCrashErrorLog(info);
        } else {
            SDKLog.w(TAG, "not support " + "setCrashErrorLog");
        }
    }


    @Override
    protected int getSdkType() {
        return SDK_WRAPPER_TYPE_CRASH;
    }
}

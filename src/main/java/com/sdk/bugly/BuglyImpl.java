/*
 * Forwards the host SDK's crash-reporting calls to Bugly's CrashReport after letting the default
 * wrapper handle each one first. isSupport claims four methods, so the host routes only those
 * here. setCrashErrorLog is among them but only reaches the superclass.
 */
package com.sdk.bugly;

import com.dormevo.sdk.util.SDKAppConfigUtil;
import com.dormevo.sdk.util.SDKJsonInfo;
import com.dormevo.sdk.wrapper.SDKDefaultCrash;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglyImpl extends SDKDefaultCrash {

    @Override
    public void setCrashUserId(SDKJsonInfo data) {
        super.setCrashUserId(data);
        String uid = data.getString("uid");
        // Prefers uid and falls back to userId when uid is null or empty; for example, {uid:"",
        // userId:"42"} sets 42.
        CrashReport.setUserId(uid != null && !uid.isEmpty() ? uid : data.getString("userId"));
    }

    @Override
    public void setCrashUserData(SDKJsonInfo data) {
        super.setCrashUserData(data);
        CrashReport.putUserData(
                SDKAppConfigUtil.getInstance().getApplication(),
                data.getString("key"),
                data.getString("value")
        );
    }

    @Override
    public void setCrashErrorLog(SDKJsonInfo data) {
        super.setCrashErrorLog(data);
    }

    @Override
    public void setCrashUserSceneTag(SDKJsonInfo data) {
        super.setCrashUserSceneTag(data);
        CrashReport.setUserSceneTag(
                SDKAppConfigUtil.getInstance().getApplication(),
                data.getInt("tag", 0)
        );
    }

    @Override
    public boolean isSupport(String method) {
        switch (method) {
            case "setCrashUserId":
            case "setCrashUserData":
            case "setCrashUserSceneTag":
            case "setCrashErrorLog":
                return true;
            default:
                return false;
        }
    }
}

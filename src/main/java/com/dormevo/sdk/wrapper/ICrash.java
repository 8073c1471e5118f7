/*
 * Declares crash-report setters, each taking an SDKJsonInfo payload. Implementations also carry
 * the inherited IWrapper members.
 */
package com.dormevo.sdk.wrapper;

import com.dormevo.sdk.util.SDKJsonInfo;

public interface ICrash extends IWrapper {
    void setCrashErrorLog(SDKJsonInfo info);

    void setCrashUserId(SDKJsonInfo info);

    void setCrashUserData(SDKJsonInfo info);

    void setCrashUserSceneTag(SDKJsonInfo info);
}

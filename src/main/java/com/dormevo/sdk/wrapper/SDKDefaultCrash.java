/*
 * Fallback ICrash implementation: every setter ignores its payload, and the support check refuses
 * every method name.
 */
package com.dormevo.sdk.wrapper;

import com.dormevo.sdk.util.SDKJsonInfo;

public class SDKDefaultCrash implements ICrash {
    @Override
    public void setCrashErrorLog(SDKJsonInfo info) {

    }

    @Override
    public void setCrashUserId(SDKJsonInfo info) {

    }

    @Override
    public void setCrashUserData(SDKJsonInfo info) {

    }

    @Override
    public void setCrashUserSceneTag(SDKJsonInfo info) {

    }

    @Override
    public boolean isSupport(String methodName) {
        // Returns false for any name, null included, because no method in this class does any
        // work.
        return false;
    }
}

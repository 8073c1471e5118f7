// Stand-in for the TapTap SDK (a sign-in service, not served here).
package com.taptap.sdk.core;

/**
 * There is no TapTap service here for the options to configure, so none is kept.
 */
public class TapTapSdkOptions {
    public TapTapSdkOptions(String clientId, String clientToken, int region) {
    }

    public void setScreenOrientation(int screenOrientation) {
    }

    public void setEnableLog(boolean enableLog) {
    }
}

// Stand-in for the TapTap SDK (a sign-in service, not served here).
package com.taptap.sdk.core;

import android.content.Context;

public class TapTapSdk {
    /**
     * There is no TapTap service here to connect to, so there is nothing to set up.
     */
    public static void init(Context context, TapTapSdkOptions options) {
    }
}

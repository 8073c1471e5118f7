// Stand-in for the Alipay SDK (billing, not served here).
package com.alipay.sdk.app;

import android.content.Context;

public class AlipayApi {
    /**
     * There is no Alipay app here to register with, so nothing is done.
     */
    public static void registerApp(Context context, String appId) {
    }
}

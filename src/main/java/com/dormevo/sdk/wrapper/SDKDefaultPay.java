/*
 * Fallback IPay implementation: init, launchPayTypePage and pay do nothing, and no method name is
 * reported as supported.
 */
package com.dormevo.sdk.wrapper;

import com.dormevo.sdk.util.SDKJsonInfo;

public class SDKDefaultPay implements IPay {
    @Override
    public void init() {

    }

    @Override
    public void launchPayTypePage(SDKJsonInfo info) {

    }

    @Override
    public void pay(SDKJsonInfo info) {

    }

    @Override
    public boolean isSupport(String methodName) {
        return false;
    }
}

/*
 * Singleton front for the pay plugin: init loads it through SDKModule and then calls the plugin's
 * own init. pay and launchPayTypePage post supported calls to the main thread through SDKHelper.
 * When check fails, including when init never ran or failed, the caller gets SDKHelper.payCallback
 * with SDK_CODE_FAIL instead.
 */
package com.dormevo.sdk.module;

import static com.dormevo.sdk.constant.SDKCode.SDK_CODE_FAIL;
import static com.dormevo.sdk.constant.SDKDefine.SDK_WRAPPER_TYPE_PAY;

import com.dormevo.sdk.SDKHelper;
import com.dormevo.sdk.util.SDKJsonInfo;
import com.dormevo.sdk.wrapper.IPay;

public class SDKPay extends SDKModule<IPay> {
    public static final String METHOD_NAME_PAY = "pay";
    public static final String METHOD_NAME_LAUNCH_PAY_TYPE_PAGE = "launchPayTypePage";
    private static volatile SDKPay mInstance;

    public static SDKPay getInstance() {
        if (null == mInstance) {
            synchronized (SDKPay.class) {
                if (null == mInstance) {
                    mInstance = new SDKPay();
                }
            }
        }

        return mInstance;
    }

    @Override
    public void init() {
        super.init();
        // The plugin's own init runs only when loading succeeded, since mWrapper is null
        // otherwise.
        if (isInitialized()) {
            mWrapper.init();
        }
    }

    public void pay(SDKJsonInfo info) {
        if (check(METHOD_NAME_PAY)) {
            // pay returns as soon as the work is posted; the plugin call itself runs later on the
            // main thread.
            SDKHelper.getInstance().runOnMainThread(() -> {
                mWrapper.pay(info);
            });
        } else {
            SDKHelper.getInstance().payCallback(SDK_CODE_FAIL, "not support pay");
        }
    }

    public void launchPayTypePage(SDKJsonInfo info) {
        if (check(METHOD_NAME_LAUNCH_PAY_TYPE_PAGE)) {
            SDKHelper.getInstance().runOnMainThread(() -> {
                mWrapper.launchPayTypePage(info);
            });
        } else {
            // Reported through payCallback with SDK_CODE_FAIL.
            // SDKHelper has no pay type page callback, and GameListener passes payCallback on to the game.
            SDKHelper.getInstance().payCallback(SDK_CODE_FAIL, "not support launch pay type page");
        }
    }

    @Override
    protected int getSdkType() {
        return SDK_WRAPPER_TYPE_PAY;
    }

}

/*
 * Builds a WeChat payment request from server-issued order fields and sends it through the api
 * object held by the WxUser singleton. WxUser.init must have run first, because the app id and api
 * come from there. Any exception, including a null api, is only logged, so this path never reports
 * back to the caller.
 */
package com.ixbevia.wx;

import android.util.Log;

import com.dormevo.sdk.constant.SDKKey;
import com.dormevo.sdk.util.SDKJsonInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXPay {

    private static final String TAG = WxUser.class.getSimpleName();

    private volatile static WXPay sInstance;

    public static WXPay getInstance() {
        if (sInstance == null) {
            synchronized (WxUser.class) {
                if (sInstance == null) {
                    sInstance = new WXPay();
                }
            }
        }
        return sInstance;
    }

    public void pay(SDKJsonInfo payInfo){
        try {
            PayReq req = new PayReq();
            req.appId = WxUser.getInstance().mAppId;
            req.partnerId = payInfo.getString(SDKKey.SDK_PARTNER_ID);
            req.prepayId = payInfo.getString(SDKKey.SDK_PREPAY_ID);
            req.nonceStr = payInfo.getString(SDKKey.SDK_NONCE_STR);
            req.timeStamp = payInfo.getString(SDKKey.SDK_TIME_STAMP);
            // packageValue is a fixed literal rather than a value read from payInfo.
            req.packageValue = "Sign=WXPay";
            req.sign = payInfo.getString(SDKKey.SDK_PAY_SIGN);
            WxUser.getInstance().api.sendReq(req);
        } catch (Exception e) {
            Log.e(TAG, "Pay: 微信支付申请失败！"+e);
        }
    }

}

/*
 * Routes the host SDK's pay calls by the integer payType. 1 passes the whole payInfo to the WeChat
 * payer, 2 sends only the orderInfo string to Alipay, and any other value does nothing further.
 * init only registers Alipay, so WeChat payment depends on TapTapUser.init having set up WxUser.
 */
package com.sdk.taptap;

import com.dormevo.sdk.util.SDKJsonInfo;
import com.dormevo.sdk.wrapper.SDKDefaultPay;
import com.ixbevia.wx.WXPay;
import com.sdk.zfb.ALiPay;

import java.util.Collection;
import java.util.List;

public class TapTapPay extends SDKDefaultPay {

    //微信支付
    private final int WX_PAY = 1;
    //支付宝支付
    private final int ALI_PAY = 2;

    private static final Collection<String> SUPPORT_LIST = List.of("pay");

    @Override
    public void init() {
        ALiPay.getInstance().init();
    }

    @Override
    public void pay(SDKJsonInfo payInfo) {
        super.pay(payInfo);
        int payType = payInfo.getInt("payType");
        if (payType == WX_PAY) {
            WXPay.getInstance().pay(payInfo);
        } else if (payType == ALI_PAY) {
            String orderInfo = payInfo.getString("orderInfo");
            ALiPay.getInstance().pay(orderInfo);
        }
    }

    @Override
    public boolean isSupport(String method) {
        return SUPPORT_LIST.contains(method);
    }
}

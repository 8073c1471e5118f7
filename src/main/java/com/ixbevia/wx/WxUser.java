/*
 * Holds the single WeChat API handle that both login and payment use. init reads the app id from
 * manifest metadata, creates the api against the game activity, registers it, and installs an
 * activity listener that only logs results. login must come after init, because api stays null
 * until then. It either reports a missing WeChat app through the host login callback or sends an
 * auth request whose response is not handled in this class.
 */
package com.ixbevia.wx;

import android.content.Intent;

import com.dormevo.sdk.SDKHelper;
import com.dormevo.sdk.constant.SDKCode;
import com.dormevo.sdk.listen.DefaultActivityListener;
import com.dormevo.sdk.util.SDKAppConfigUtil;
import com.dormevo.sdk.util.SDKJsonInfo;
import com.dormevo.sdk.util.SDKLog;
import com.dormevo.sdk.util.SDKUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxUser {

    private static final String TAG = WxUser.class.getSimpleName();
    /**
     * Sent back as loginType in callbacks so the caller can tell WeChat login apart; it matches
     * the value TapTapUser dispatches on.
     */
    private final int WX_LOGIN_ENUM = 2;
    private volatile static WxUser sInstance;
    public IWXAPI api;
    public String mAppId;
    public String mPrepayId;

    DefaultActivityListener activityListener = new DefaultActivityListener() {

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            SDKLog.d(TAG, "onActivityResult requestCode : " + requestCode + ",resultCode" + resultCode + ",data" + data);
        }
    };

    public static WxUser getInstance() {
        if (sInstance == null) {
            synchronized (WxUser.class) {
                if (sInstance == null) {
                    sInstance = new WxUser();
                }
            }
        }
        return sInstance;
    }

    public void init() {
        SDKHelper.getInstance().setActivityListener(activityListener);
        mAppId = SDKAppConfigUtil.getInstance().getMetaDataString("WXAPPID");
        api = WXAPIFactory.createWXAPI(SDKAppConfigUtil.getInstance().getGameActivity(), mAppId, false);
        api.registerApp(mAppId);
    }

    public void login() {
        SDKLog.d(TAG, "微信login");
        // Checked before sending, so a missing app gets an immediate callback instead of a request
        // that goes nowhere.
        if (!api.isWXAppInstalled()) {
            SDKLog.w(TAG, "未安装微信");
            SDKUtil.showToast("未安装微信");
            SDKJsonInfo sdkJsonInfo = new SDKJsonInfo();
            sdkJsonInfo.put("loginType", WX_LOGIN_ENUM);
            SDKHelper.getInstance().loginCallback(SDKCode.SDK_CODE_RESULT_UNKNOWN, "WeChat is not installed.", sdkJsonInfo);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "userinfo";
        api.sendReq(req);
    }
}

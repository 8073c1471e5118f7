/*
 * Receives WeChat authorization results and turns them into SDK login callbacks. The activity
 * builds an IWXAPI from WxUser's app id and passes the launching or new intent to it, and the API
 * then calls onResp. A successful SendAuth response forwards its code as the token, while a cancel
 * or a denial reports failure. The activity finishes after every response it receives.
 */
package com.ixbevia.myxz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dormevo.sdk.SDKHelper;
import com.dormevo.sdk.constant.SDKCode;
import com.dormevo.sdk.util.SDKJsonInfo;
import com.dormevo.sdk.util.SDKLog;
import com.ixbevia.wx.WxUser;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private String TAG = "WXEntryActivity.class";
    /**
     * Sent as loginType in both the success and the failure payloads, marking the login as a
     * WeChat one.
     */
    private final int WX_LOGIN_ENUM = 2 ;//微信登陆的枚举值为2
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKLog.d(TAG, "onCreate");
        // Reads the app id from the WxUser singleton; the true flag turns on signature checking in
        // the WeChat SDK.
        api = WXAPIFactory.createWXAPI(this, WxUser.getInstance().mAppId, true);
        try{
            Intent intent = getIntent();
            // An exception here is only printed, so onResp is not reached and the activity does
            // not finish itself.
            api.handleIntent(intent, this);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKLog.d(TAG, "onNewIntent");
        // Stores the new intent first so that later getIntent calls return it, then dispatches it
        // through the API created in onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        SDKLog.d(TAG, "onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        SDKLog.d(TAG,"onResp");
        int type = resp.getType();
        // Only the OK, user-cancel and auth-denied codes send a callback. Any other code sends
        // none but still reaches finish below.
        switch (resp.errCode) {
            // 发送成功
            case BaseResp.ErrCode.ERR_OK:
                // An OK response of any other type reports nothing, and the type check is what
                // lets the next line treat the response as SendAuth.Resp.
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    String code = ((SendAuth.Resp) resp).code;
                    loginSuccessCallback(code);
                }
                break;
            // 发送取消
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                SDKLog.d(TAG, "取消登录");
                loginFailCallback("Cancel WeChat authorization login", "error code : " + resp.errCode);
                break;
            // 发送被拒绝
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                SDKLog.d(TAG, "拒绝微信授权登录");
                loginFailCallback("Reject authorization for logging in via WeChat", "error code : " + resp.errCode);
                break;
        }
        // Runs for every response whatever its code, so the activity closes after delivering at
        // most one login callback.
        this.finishActivity();
    }

    private void finishActivity() {
        finish();
    }

    private void loginSuccessCallback(String code) {
        SDKLog.d(TAG, "ConstantsAPI.COMMAND_SENDAUTH");
        SDKJsonInfo info = new SDKJsonInfo();
        info.put("loginType", WX_LOGIN_ENUM);
        // The WeChat authorization code is passed on under the key token, next to loginType 2.
        info.put("token", code);
        //通知SDKcore登录结果
        SDKHelper.getInstance().loginCallback(SDKCode.SDK_CODE_SUCCESS,"login success",info);
    }

    /**
     * desc becomes the callback's message, while msg travels in the payload; a cancel, for
     * example, gives msg "error code : -2".
     */
    private void loginFailCallback(String desc,String msg) {
        SDKJsonInfo info = new SDKJsonInfo();
        info.put("loginType",WX_LOGIN_ENUM);
        info.put("msg",msg);
        SDKHelper.getInstance().loginCallback(SDKCode.SDK_CODE_FAIL,desc,info);
    }
}

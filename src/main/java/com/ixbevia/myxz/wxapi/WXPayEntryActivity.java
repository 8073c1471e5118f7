/*
 * Receives WeChat payment results and reports them to the SDK through payCallback. It creates an
 * IWXAPI from WxUser's app id and hands it the launching or new intent. In onResp it maps a pay
 * response's code to an SDK status and message, and it finishes the activity after every response.
 */
package com.ixbevia.myxz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dormevo.sdk.SDKHelper;
import com.dormevo.sdk.constant.SDKCode;
import com.dormevo.sdk.util.SDKLog;
import com.ixbevia.wx.WxUser;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private static final String TAG = "WXPayEntryActivity";

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKLog.d(TAG, "onCreate");
        // Uses the same WxUser app id as the login entry activity; true turns on signature
        // checking.
        api = WXAPIFactory.createWXAPI(this, WxUser.getInstance().mAppId, true);
        try{
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKLog.d(TAG, "onNewIntent");

        setIntent(intent);
        // The new intent is stored before dispatch, so getIntent afterwards returns this payment
        // result.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        SDKLog.d(TAG, "onResp");
        // Responses of any type other than pay skip the callback and only finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
        	switch (resp.errCode) {
        		case BaseResp.ErrCode.ERR_OK:
        			Log.d(TAG, "onResp: 支付成功！");
        			SDKHelper.getInstance().payCallback(SDKCode.SDK_CODE_SUCCESS,"pay success");
        			break;
        		// A general error code is reported with the fail status, using a message that
        		// calls the result unknown.
        		case BaseResp.ErrCode.ERR_COMM:
        			Log.d(TAG, "onResp: 支付错误！");
        			SDKHelper.getInstance().payCallback(SDKCode.SDK_CODE_FAIL,"Payment result unknown");
        			break;
        		case BaseResp.ErrCode.ERR_USER_CANCEL:
        			Log.d(TAG, "onResp: 用户取消支付！");
        			// A user cancel is reported with the result-unknown status rather than the
        			// fail status used above.
        			SDKHelper.getInstance().payCallback(SDKCode.SDK_CODE_RESULT_UNKNOWN,"Payment result cancel");
        			break;
        		// Any other code sends no pay callback, so the SDK receives no result for it.
        		default:
        			break;
        	}

        }

        // Reached for every response, whatever its type or code, so the activity always closes
        // once onResp runs.
        this.finish();
    }
}

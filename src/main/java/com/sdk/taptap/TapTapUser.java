/*
 * Implements login and logout for the host SDK on top of the TapTap SDK, with WeChat login as a
 * second route. init starts the TapTap SDK and then WxUser; this must happen before any login,
 * since both routes use objects set up there. login dispatches on loginType: 0 reuses the current
 * TapTap account or opens the TapTap login flow, 2 hands off to WxUser, and any other value is
 * ignored with no callback. Every TapTap outcome reaches SDKHelper.loginCallback with loginType 0
 * in its data.
 */
package com.sdk.taptap;

import com.dormevo.sdk.SDKHelper;
import com.dormevo.sdk.constant.SDKCode;
import com.dormevo.sdk.util.SDKAppConfigUtil;
import com.dormevo.sdk.util.SDKJsonInfo;
import com.dormevo.sdk.util.SDKLog;
import com.dormevo.sdk.wrapper.SDKDefaultUser;
import com.ixbevia.wx.WxUser;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

import java.util.Collection;
import java.util.List;

public class TapTapUser extends SDKDefaultUser {

    private static final String TAG = TapTapUser.class.getSimpleName();
    private final int PLATFORM_LOGIN_ENUM = 0;//平台登录
    private final int WX_LOGIN_ENUM = 2;//微信登录

    private static final Collection<String> SUPPORT_LIST = List.of("login", "logout");

    @Override
    public void init() {
        super.init();
        TapTapSdkOptions tapTapSdkOptions = new TapTapSdkOptions("YOUR_TAPTAP_CLIENT_ID", "YOUR_TAPTAP_CLIENT_TOKEN", 0);
        tapTapSdkOptions.setScreenOrientation(0);
        tapTapSdkOptions.setEnableLog(false);
        TapTapSdk.init(SDKAppConfigUtil.getInstance().getGameActivity(), tapTapSdkOptions);

        // WeChat is initialised here rather than in TapTapPay.init, so WeChat payment also needs
        // this to have run.
        WxUser.getInstance().init();
        SDKLog.d(TAG, "init success end");
    }

    @Override
    public void login(SDKJsonInfo data) {
        SDKLog.d(TAG, "TapTapLogin");
        int loginType = data.getInt("loginType");
        if (loginType == PLATFORM_LOGIN_ENUM) {
            tapTapLogin();
        } else if (loginType == WX_LOGIN_ENUM) {
            WxUser.getInstance().login();
        }
    }

    @Override
    public void logout(SDKJsonInfo data) {
        // Only the TapTap session is cleared; a WeChat login has no logout step here.
        super.logout(data);
        TapTapLogin.logout();
    }

    private void tapTapLogin() {
        TapTapAccount currentAccount = TapTapLogin.getCurrentTapAccount();
        // An account that is already signed in skips the login UI and is reported as success
        // straight away.
        if (currentAccount != null) {
            tapTapLoginSuccess(currentAccount);
        } else {
            // The basic_info and public_profile scopes are requested for this login.
            TapTapLogin.loginWithScopes(
                    SDKAppConfigUtil.getInstance().getGameActivity(),
                    new String[]{
                            "basic_info",
                            "public_profile"
                    },
                    new TapTapCallback<TapTapAccount>() {
                        @Override
                        public void onSuccess(TapTapAccount tapTapAccount) {
                            SDKLog.d(TAG, "login onSuccess");
                            tapTapLoginSuccess(tapTapAccount);
                        }

                        @Override
                        public void onFail(TapTapException e) {
                            SDKLog.d(TAG, "login onFail");
                            SDKJsonInfo sdkJsonInfo = new SDKJsonInfo();
                            sdkJsonInfo.put("loginType", PLATFORM_LOGIN_ENUM);
                            sdkJsonInfo.put("msg", e.toString());
                            // A failure uses SDK_CODE_FAIL with the exception text under msg,
                            // while a cancel below uses SDK_CODE_RESULT_UNKNOWN. Both share the
                            // same message string, so only the code tells them apart.
                            SDKHelper.getInstance().loginCallback(SDKCode.SDK_CODE_FAIL, "login cancel", sdkJsonInfo);
                        }

                        @Override
                        public void onCancel() {
                            SDKLog.d(TAG, "login onCancel");
                            SDKJsonInfo sdkJsonInfo = new SDKJsonInfo();
                            sdkJsonInfo.put("loginType", PLATFORM_LOGIN_ENUM);
                            SDKHelper.getInstance().loginCallback(SDKCode.SDK_CODE_RESULT_UNKNOWN, "login cancel", sdkJsonInfo);
                        }
                    }
            );
        }
    }

    private void tapTapLoginSuccess(TapTapAccount account) {
        SDKJsonInfo loginResult = new SDKJsonInfo();
        loginResult.put("loginType", PLATFORM_LOGIN_ENUM);
        loginResult.put("uid", account.getOpenId());
        loginResult.put("token", account.getAccessToken());
        loginResult.put("unionId", account.getUnionId());
        // kid and macKey come from the same access token object that is also stored whole under
        // token.
        loginResult.put("kid", account.getAccessToken().getKid());
        loginResult.put("macKey", account.getAccessToken().getMacKey());
        SDKHelper.getInstance().loginCallback(SDKCode.SDK_CODE_SUCCESS, "login success", loginResult);
    }

    @Override
    public boolean isSupport(String method) {
        return SUPPORT_LIST.contains(method);
    }

}

/*
 * Singleton front for the user plugin, covering login, account switch, logout and exit. init loads
 * the plugin through SDKModule and then runs the plugin's own init. Each action asks check by
 * method name and posts supported calls to the main thread through SDKHelper. Otherwise it reports
 * SDK_CODE_FAIL through the matching SDKHelper callback with null data. No action returns a result
 * to its caller.
 */
package com.dormevo.sdk.module;

import static com.dormevo.sdk.constant.SDKCode.SDK_CODE_FAIL;
import static com.dormevo.sdk.constant.SDKDefine.SDK_WRAPPER_TYPE_USER;

import com.dormevo.sdk.SDKHelper;
import com.dormevo.sdk.util.SDKJsonInfo;
import com.dormevo.sdk.wrapper.IUser;

public class SDKUser extends SDKModule<IUser> {
    public static final String METHOD_NAME_LOGIN = "login";

    /**
     * switchAccountResult and the names from getRealName to realNameVerify have no matching method
     * in this class; they are only declared here.
     */
    public static final String METHOD_NAME_SWITCH_ACCOUNT = "switchAccount";
    public static final String METHOD_NAME_SWITCH_ACCOUNT_RESULT = "switchAccountResult";
    public static final String METHOD_NAME_LOGOUT = "logout";
    public static final String METHOD_NAME_EXIT = "exit";

    public static final String METHOD_NAME_GET_REAL_NAME = "getRealName";
    public static final String METHOD_NAME_UPLOAD_ROLE_INFO = "uploadRoleInfo";
    public static final String METHOD_NAME_OPEN_GAME_FORUM = "openGameForum";
    public static final String METHOD_NAME_CHANNEL_SHARE = "channelShare";
    public static final String METHOD_NAME_SEND_GAME_INFO = "sendGameInfo";
    public static final String METHOD_NAME_REAL_NAME_VERIFY = "realNameVerify";

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile SDKUser mInstance;

    public static SDKUser getInstance() {
        if (null == mInstance) {
            synchronized (SDKUser.class) {
                if (null == mInstance) {
                    mInstance = new SDKUser();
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

    public void login(SDKJsonInfo info) {
        if (check(METHOD_NAME_LOGIN)) {
            // The work is posted and login returns at once, so any outcome of the plugin call
            // comes later, not from this method.
            SDKHelper.getInstance().runOnMainThread(() -> {
                mWrapper.login(info);
            });
        } else {
            // Failure carries null data and code SDK_CODE_FAIL, which is 1.
            SDKHelper.getInstance().loginCallback(SDK_CODE_FAIL, "login fail, not support", null);
        }
    }


    public void switchAccount(SDKJsonInfo info) {
        if (check(METHOD_NAME_SWITCH_ACCOUNT)) {
            SDKHelper.getInstance().runOnMainThread(() -> {
                mWrapper.switchAccount(info);
            });
        } else {
            SDKHelper.getInstance().switchAccountCallback(SDK_CODE_FAIL, "login fail, not support", null);
        }
    }

    public void logout(SDKJsonInfo info) {
        if (check(METHOD_NAME_LOGOUT)) {
            SDKHelper.getInstance().runOnMainThread(() -> {
                mWrapper.logout(info);
            });
        } else {
            SDKHelper.getInstance().logoutCallback(SDK_CODE_FAIL, "login fail, not support", null);
        }
    }

    public void exit(SDKJsonInfo info) {
        if (check(METHOD_NAME_EXIT)) {
            SDKHelper.getInstance().runOnMainThread(() -> {
                mWrapper.exit(info);
            });
        } else {
            SDKHelper.getInstance().exitCallback(SDK_CODE_FAIL, "login fail, not support", null);
        }
    }


    @Override
    protected int getSdkType() {
        return SDK_WRAPPER_TYPE_USER;
    }
}

/*
 * Fallback IUser implementation: every operation, init included, returns without reading its
 * payload. Nothing is logged in, reported or opened, and no method name is reported as supported.
 */
package com.dormevo.sdk.wrapper;

import com.dormevo.sdk.util.SDKJsonInfo;

public class SDKDefaultUser implements IUser{
    public void init() {

    }

    @Override
    public void login(SDKJsonInfo info) {

    }

    @Override
    public void realNameVerify(SDKJsonInfo info) {

    }

    @Override
    public void getRealName(SDKJsonInfo info) {

    }

    @Override
    public void logout(SDKJsonInfo info) {

    }

    @Override
    public void exit(SDKJsonInfo info) {

    }

    @Override
    public void channelShare(SDKJsonInfo info) {

    }

    @Override
    public void uploadRoleInfo(SDKJsonInfo info) {

    }

    @Override
    public void sendGameInfo(SDKJsonInfo info) {

    }

    @Override
    public void switchAccount(SDKJsonInfo info) {

    }

    @Override
    public void switchAccountResult(SDKJsonInfo info) {

    }

    @Override
    public void openGameForum(SDKJsonInfo info) {

    }

    @Override
    public boolean isSupport(String methodName) {
        // Returns false for every name, matching the empty bodies above.
        return false;
    }
}

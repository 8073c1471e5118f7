/*
 * Declares the account operations a user wrapper implements. init takes no argument, and every
 * other method receives its parameters in one SDKJsonInfo payload.
 */
package com.dormevo.sdk.wrapper;

import com.dormevo.sdk.util.SDKJsonInfo;

public interface IUser extends IWrapper{
    void init();
    void login(SDKJsonInfo info);
    void realNameVerify(SDKJsonInfo info);
    void getRealName(SDKJsonInfo info);
    void logout(SDKJsonInfo info);
    void exit(SDKJsonInfo info);
    void channelShare(SDKJsonInfo info);
    void uploadRoleInfo(SDKJsonInfo info);//角色信息上报
    void sendGameInfo(SDKJsonInfo info);
    void switchAccount(SDKJsonInfo info);
    void switchAccountResult(SDKJsonInfo info);

    void openGameForum(SDKJsonInfo info);
}

/*
 * Receives each SDK user and pay result as a code and a message, usually with an SDKJsonInfo
 * payload. payCallback alone carries no data object.
 */
package com.dormevo.sdk.listen;

import com.dormevo.sdk.util.SDKJsonInfo;

public interface IGameListener {
    void loginCallback(int code, String message, SDKJsonInfo info);

    void realNameCallback(int code, String message, SDKJsonInfo info);

    void logoutCallback(int code, String message, SDKJsonInfo info);

    void payCallback(int code, String message);

    void switchAccountCallback(int code, String message, SDKJsonInfo info);

    void exitCallback(int code, String message, SDKJsonInfo info);

    void launchPayTypePageCallback(int code, String message, SDKJsonInfo info);

}

/*
 * Gives every IGameListener callback an empty body so a subclass overrides only the events it
 * needs. GameListener overrides all but launchPayTypePageCallback, which stays a no-op there, and
 * its super calls into these bodies do nothing.
 */
package com.dormevo.sdk.listen;

import com.dormevo.sdk.util.SDKJsonInfo;

public class DefaultGameListener implements IGameListener {

    @Override
    public void launchPayTypePageCallback(int code, String msg, SDKJsonInfo info) {

    }

    @Override
    public void loginCallback(int code, String msg, SDKJsonInfo info) {

    }

    @Override
    public void realNameCallback(int code, String msg, SDKJsonInfo info) {

    }

    @Override
    public void logoutCallback(int code, String msg, SDKJsonInfo info) {

    }

    @Override
    public void payCallback(int code, String msg) {

    }

    @Override
    public void switchAccountCallback(int code, String msg, SDKJsonInfo info) {

    }

    @Override
    public void exitCallback(int code, String msg, SDKJsonInfo info) {

    }
}

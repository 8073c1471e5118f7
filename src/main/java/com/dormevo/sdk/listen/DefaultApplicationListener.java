/*
 * Implements ISDKApplicationListener with six empty hooks. Each hook is passed the Application as
 * self, so a subclass gets it at every hook without keeping it in a field.
 */
package com.dormevo.sdk.listen;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Every hook is a no-op, so proxy applications override only the ones they need.
 */
public class DefaultApplicationListener implements ISDKApplicationListener {

    @Override
    public void onCreate(Application self) {

    }

    @Override
    public void onTerminate(Application self) {

    }

    @Override
    public void attachBaseContext(Application self, Context base) {

    }

    @Override
    public void onConfigurationChanged(Application self, Configuration newConfig) {

    }

    @Override
    public void onLowMemory(Application self) {

    }

    @Override
    public void onTrimMemory(Application self, int level) {

    }
}

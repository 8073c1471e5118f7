/*
 * Relays process-level callbacks to static SDKUnityApi hooks, each after the superclass call and a
 * debug log line naming the callback. attachBaseContext runs before onCreate, so the SDK gets the
 * base context before any activity exists. The later callbacks pass this application, plus the
 * configuration or trim level where the framework supplies one.
 */
package com.dormevo.sdk.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.dormevo.sdk.unity.SDKUnityApi;
import com.dormevo.sdk.util.SDKLog;

public class SDKApplication extends Application
{
    @Override
    public void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // Set in the earliest callback so that every SDKLog.d call in this class runs with the
        // flag already on.
        SDKLog.setDebugFlag(true);
        SDKLog.d("SDKApplication", "attachBaseContext");
        SDKUnityApi.onAttachBaseContext(this, base);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        SDKLog.d("SDKApplication", "onCreate");

        SDKUnityApi.onCreate(this);
    }

    @Override
    public void onTerminate()
    {
        super.onTerminate();
        SDKLog.d("SDKApplication", "onTerminate");
        SDKUnityApi.onTerminate(this);
    }


    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        SDKLog.d("SDKApplication", "onLowMemory");
        SDKUnityApi.onLowMemory(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        SDKLog.d("SDKApplication", "onConfigurationChanged");
        SDKUnityApi.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        SDKLog.d("SDKApplication", "onTrimMemory");
        SDKUnityApi.onTrimMemory(this, level);
    }
}

/*
 * Mirrors Application lifecycle callbacks; each method receives the Application as self, and
 * attachBaseContext also receives the base Context being attached.
 */
package com.dormevo.sdk.listen;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface ISDKApplicationListener {
    void onCreate(Application self);

    void onTerminate(Application self);

    void attachBaseContext(Application self,Context base);

    void onConfigurationChanged(Application self,Configuration newConfig);

    void onLowMemory(Application self);

    void onTrimMemory(Application self,int level);
}

/*
 * Bare Activity whose onCreate only runs the base Activity setup, so it sets no content view and
 * launches no other screen.
 */
package com.dormevo.sdk.activity;

import android.app.Activity;
import android.os.Bundle;

public class SDKSplashActivity extends Activity {

    private static final String SDK_SPLASH = "sdk_splash";
    private static final String TAG = "SDKSplashActivity";
    private static final int SPLASH_INTERVAL = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

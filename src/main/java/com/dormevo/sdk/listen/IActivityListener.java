/*
 * Mirrors Android Activity callbacks, with the same parameters as the framework methods of the
 * same names, so a host Activity can pass each event straight through. All return void, so a
 * listener cannot report a touch, key or back event as handled.
 */
package com.dormevo.sdk.listen;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * 代理对应的Activity 的生命周期
 */
public interface IActivityListener {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onRestart();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void dispatchTouchEvent(MotionEvent ev);

    void onDestroy();

    void onNewIntent(Intent intent);

    void onBackPressed();

    void onKeyDown(int keyCode, KeyEvent event);

    void onConfigurationChanged(Configuration newConfig);
}

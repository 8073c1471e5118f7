/*
 * Gives IActivityListener an implementation whose fourteen callbacks all do nothing. A listener
 * extends it and overrides only the events it handles, as the forwarding test in AppStartTest does
 * with an anonymous subclass.
 */
package com.dormevo.sdk.listen;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Every callback is a no-op, so subclasses override only the events they need.
 */
public class DefaultActivityListener implements IActivityListener {

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * The callback returns void, so a listener can observe the touch but cannot report it as
     * consumed.
     */
    @Override
    public void dispatchTouchEvent(MotionEvent ev) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Like dispatchTouchEvent, this returns nothing, so an override cannot mark the key as
     * handled.
     */
    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }
}

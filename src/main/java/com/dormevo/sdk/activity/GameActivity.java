/*
 * Launches as the Unity player screen and relays its Android callbacks to the static SDKUnityApi
 * hooks, so SDK code sees lifecycle changes, new intents, configuration changes, back and key
 * presses, activity results, permission results and touches. In most overrides the superclass runs
 * first and SDKUnityApi second. onKeyDown and dispatchTouchEvent reverse this, so the SDK sees the
 * event before the Unity player does. SDKPrivacyActivity starts this activity once privacy consent
 * is stored.
 */
package com.dormevo.sdk.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dormevo.sdk.unity.SDKUnityApi;
import com.dormevo.sdk.util.SDKLog;
import com.unity3d.player.UnityPlayerActivity;

public class GameActivity extends UnityPlayerActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The debug flag is switched on before SDKUnityApi.onCreate, so SDK startup runs with it
        // set.
        SDKLog.setDebugFlag(true);
        // Passes the activity itself, unlike SDKApplication.onCreate, which passes the Application
        // to the same-named hook.
        SDKUnityApi.onCreate(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        SDKUnityApi.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        SDKUnityApi.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        SDKUnityApi.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        SDKUnityApi.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SDKUnityApi.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        SDKUnityApi.onRestart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKUnityApi.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDKUnityApi.onConfigurationChanged(newConfig);
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SDKUnityApi.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The SDK is notified before the Unity player, and the value returned here comes only from
        // super, so the SDK cannot stop super from handling the key.
        SDKUnityApi.onKeyDown(keyCode,event);

        return super.onKeyDown(keyCode, event);
    }

    /***
     * 页面返回结果回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKUnityApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 申请权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKUnityApi.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Uses the same order as onKeyDown: the SDK observes each touch first, and dispatch still
        // proceeds to super.
        SDKUnityApi.dispatchTouchEvent(ev);

        return super.dispatchTouchEvent(ev);
    }
}

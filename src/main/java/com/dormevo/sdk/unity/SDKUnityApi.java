/*
 * Static entry points that Unity calls into the Android side of the SDK. Lifecycle methods forward
 * each Application or Activity callback to the SDKHelper singleton, and the Activity ones write a
 * debug log line first. Feature methods take a JSON string from Unity, wrap it in an SDKJsonInfo
 * and hand it to the SDKCrash, SDKUser or SDKPay singleton. An empty or malformed string becomes
 * an empty SDKJsonInfo rather than an exception. Only getSDKChannel returns a value to Unity.
 */
package com.dormevo.sdk.unity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dormevo.sdk.SDKHelper;
import com.dormevo.sdk.module.SDKCrash;
import com.dormevo.sdk.module.SDKPay;
import com.dormevo.sdk.module.SDKUser;
import com.dormevo.sdk.util.SDKAppConfigUtil;
import com.dormevo.sdk.util.SDKJsonInfo;
import com.dormevo.sdk.util.SDKLog;

/**
 * 对Unity提供的封装类
 * 注意:仅提供给  Unity 调用的方法才能放到此类中.
 */
public class SDKUnityApi {

    public static final String TAG = "SDKUnityApi";

    /* 生命周期回调 开始*/
    public static void onAttachBaseContext(Application application, Context context){
        // The Application-level overloads take the Application explicitly and, unlike the
        // Activity-level ones, log nothing before forwarding.
        SDKHelper.getInstance().attachBaseContext(application,context);
    }

    public static void onCreate(Application application) {
        SDKHelper.getInstance().onCreate(application);
    }

    public static void onConfigurationChanged(Application application, Configuration newConfig) {
        SDKHelper.getInstance().onConfigurationChanged(application,newConfig);
    }

    public static void onLowMemory(Application application) {
        SDKHelper.getInstance().onLowMemory(application);
    }

    public static void onTerminate(Application application) {
        SDKHelper.getInstance().onTerminate(application);
    }

    public static void onTrimMemory(Application application, int level) {
        SDKHelper.getInstance().onTrimMemory(application,level);
    }

    public static void onCreate(Activity activity){
        SDKLog.d(TAG, "onCreate");
        // init receives the Activity before onCreate is forwarded, and this order holds on every
        // call of this overload; the later Activity callbacks pass no Activity of their own.
        SDKHelper.getInstance().init(activity);
        SDKHelper.getInstance().onCreate(activity);
    }

    public static void onStart(){
        SDKLog.d(TAG, "onStart");
        SDKHelper.getInstance().onStart();
    }

    public static void onResume(){
        SDKLog.d(TAG, "onResume");
        SDKHelper.getInstance().onResume();
    }

    public static void onPause(){
        SDKLog.d(TAG, "onPause");
        SDKHelper.getInstance().onPause();
    }

    public static void onStop(){
        SDKLog.d(TAG, "onStop");
        SDKHelper.getInstance().onStop();
    }

    public static void onDestroy(){
        SDKLog.d(TAG, "onDestroy");
        SDKHelper.getInstance().onDestroy();
    }

    public static void onRestart(){
        SDKLog.d(TAG, "onRestart");
        SDKHelper.getInstance().onRestart();
    }

    public static void onNewIntent(Intent intent){
        SDKLog.d(TAG, "onNewIntent");
        SDKHelper.getInstance().onNewIntent(intent);
    }

    public static void onConfigurationChanged(Configuration newConfig){
        SDKLog.d(TAG, "onConfigurationChanged");
        SDKHelper.getInstance().onConfigurationChanged(newConfig);
    }

    public static void onBackPressed(){
        SDKLog.d(TAG, "onBackPressed");
        SDKHelper.getInstance().onBackPressed();
    }

    public static void onKeyDown(int keyCode, KeyEvent event) {
        SDKLog.d(TAG, "onKeyDown");
        SDKHelper.getInstance().onKeyDown(keyCode,event);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDKLog.d(TAG, "onActivityResult");
        SDKHelper.getInstance().onActivityResult(requestCode,resultCode,data);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SDKLog.d(TAG, "onRequestPermissionsResult");
        SDKHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static void dispatchTouchEvent(MotionEvent ev) {
        SDKLog.d(TAG, "dispatchTouchEvent");
        SDKHelper.getInstance().dispatchTouchEvent(ev);
    }

    /* 生命周期回调 结束*/

    /* 配置信息相关 开始*/

    public static String getSDKChannel() {
        // Returns the channel as a JSON string with channelId and channelName read from the
        // manifest meta-data; when the meta-data or the Application is missing this yields
        // channelId -1 and an empty channelName.
        return SDKAppConfigUtil .getInstance().getChannelInfo();
    }

    /* 配置信息相关 结束*/

    /* 日志系统相关 开始*/

    public static void setCrashUserId(String param) {
        // Each crash setter parses param as a JSON object before passing it on, so Unity must send
        // a JSON object string; a bare value such as an id on its own parses to an empty
        // SDKJsonInfo.
        SDKCrash.getInstance().setCrashUserId(new SDKJsonInfo(param));
    }

    public static void setCrashUserData(String param) {
        SDKCrash.getInstance().setCrashUserData(new SDKJsonInfo(param));
    }

    public static void setCrashUserSceneTag(String param) {
        SDKCrash.getInstance().setCrashUserSceneTag(new SDKJsonInfo(param));
    }

    public static void setCrashErrorLog(String param) {
        SDKCrash.getInstance().setCrashErrorLog(new SDKJsonInfo(param));
    }

    /* 日志系统相关 结束*/

    /* 账号系统相关 开始*/

    public static void login(String param) {
        // The string reaches the user module only after SDKJsonInfo parsing, which flattens nested
        // objects, so their keys arrive at the top level.
        SDKUser.getInstance().login(new SDKJsonInfo(param));
    }

    /* 账号系统相关 结束*/

    /* 支付系统相关 开始*/

    public static void pay(String param) {
        // Pay receives the same flattened form; a key repeated inside a nested object can replace
        // a top-level key of the same name.
        SDKPay.getInstance().pay(new SDKJsonInfo(param));
    }

    /* 支付系统相关 结束*/

    /* 其他系统相关 开始*/

    public static void switchAccount(String param) {
        SDKUser.getInstance().switchAccount(new SDKJsonInfo(param));
    }

    public static void logout(String param) {
        SDKUser.getInstance().logout(new SDKJsonInfo(param));
    }

    public static void exit(String param) {
        SDKUser.getInstance().exit(new SDKJsonInfo(param));
    }

    /* 其他系统相关 结束*/
}

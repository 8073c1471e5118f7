/*
 * Central singleton that forwards Android application and activity lifecycle events, and SDK
 * result callbacks, to lists of registered listeners. attachBaseContext must run first: it stores
 * the Application, initializes the config, has SDKPluginManager parse the channel config and
 * instantiates each proxy application class. Only listeners built at that point receive the later
 * application callbacks. init(Activity) then registers a GameListener, records the game activity
 * and initializes the crash, user and pay modules.
 */
package com.dormevo.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.dormevo.sdk.listen.GameListener;
import com.dormevo.sdk.listen.IActivityListener;
import com.dormevo.sdk.listen.IGameListener;
import com.dormevo.sdk.listen.ISDKApplicationListener;
import com.dormevo.sdk.module.SDKCrash;
import com.dormevo.sdk.module.SDKPay;
import com.dormevo.sdk.module.SDKUser;
import com.dormevo.sdk.util.SDKAppConfigUtil;
import com.dormevo.sdk.util.SDKJsonInfo;
import com.dormevo.sdk.util.SDKLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SDKHelper {
    public static final String TAG = "SDKHelper";
    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread sees a partly
     * constructed instance.
     */
    private volatile static SDKHelper mInstance;
    private Application mApplication;
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lists: each add or remove copies the array, while every dispatch loop iterates
     * a fixed snapshot without locking. A listener may therefore register or unregister during a
     * callback without breaking the loop.
     */
    private final List<IActivityListener> mActivityListener = new CopyOnWriteArrayList<IActivityListener>();
    private final List<IGameListener> mSdkListener = new CopyOnWriteArrayList<IGameListener>();
    private final List<ISDKApplicationListener> mApplicationListener = new CopyOnWriteArrayList<ISDKApplicationListener>();

    public static SDKHelper getInstance() {
        if (mInstance == null) {
            synchronized (SDKHelper.class) {
                if (mInstance == null) {
                    mInstance = new SDKHelper();
                }
            }
        }
        return mInstance;
    }

    private SDKHelper() {
    }

    /**
     * The named class needs a reachable no-argument constructor and must implement
     * ISDKApplicationListener. A wrong type fails the cast, and the catch turns this into null, so
     * one bad entry only skips that listener.
     */
    private ISDKApplicationListener getApplicationListener(String appClass) {
        if (TextUtils.isEmpty(appClass)) {
            return null;
        }
        // 通过反射机制 获取 application中的sdk 的实例
        try {
            Class<?> cls = Class.forName(appClass);
            return (ISDKApplicationListener) cls.newInstance();
        } catch (Exception e) {
            SDKLog.e(TAG, "getApplicationListener exception:" + e.getMessage());
            return null;
        }
    }


    public void attachBaseContext(Application application, Context base) {
        mApplication = application;
        // Order matters: the config is initialized before channel parsing, and the proxy names
        // exist only after parsing, so the listeners are built before the dispatch loop below.
        // Each call parses and appends again, so a second call adds further listener instances.
        SDKAppConfigUtil.getInstance().init(application);
        SDKPluginManager.getInstance().parseChannelConfig();
        // 初始化渠道app类，将渠道中的application监听加入到列表中
        List<String> proxyApplication = SDKPluginManager.getInstance().getProxyApplication();
        if (proxyApplication != null && proxyApplication.size() > 0) {
            for (int i = 0; i < proxyApplication.size(); i++) {
                ISDKApplicationListener appLis = getApplicationListener(proxyApplication.get(i));
                if (appLis != null) {
                    mApplicationListener.add(appLis);
                }
            }
        }
        // application监听列表分发attachBaseContext生命周期回调
        for (ISDKApplicationListener application_listener : mApplicationListener) {
            application_listener.attachBaseContext(application, base);
        }

    }

    /**
     * SDK应用 create
     */
    public void onCreate(Application application) {

        // The list is filled only in attachBaseContext, so a call made before it reaches no
        // listener.
        for (ISDKApplicationListener application_listener : mApplicationListener) {
            application_listener.onCreate(application);
        }
    }

    /**
     * SDK应用 onTerminate
     */
    public void onTerminate(Application application) {

        for (ISDKApplicationListener application_listener : mApplicationListener) {
            application_listener.onTerminate(application);
        }
    }

    /**
     * SDK应用 onLowMemory
     */
    public void onLowMemory(Application application) {

        for (ISDKApplicationListener application_listener : mApplicationListener) {
            application_listener.onLowMemory(application);
        }
    }

    /**
     * SDK应用 onConfigurationChanged
     */
    public void onConfigurationChanged(Application application, Configuration config) {

        for (ISDKApplicationListener application_listener : mApplicationListener) {
            application_listener.onConfigurationChanged(application, config);
        }
    }

    /**
     * SDK应用 onTrimMemory
     */
    public void onTrimMemory(Application application, int level) {

        for (ISDKApplicationListener application_listener : mApplicationListener) {
            application_listener.onTrimMemory(application, level);
        }
    }


    public void init(Activity activity) {
        //添加 GameListener 监听
        setSdkListener(new GameListener());
        SDKAppConfigUtil.getInstance().setGameActivity(activity);
        // 初始化各个模块状态
        SDKCrash.getInstance().init();
        SDKUser.getInstance().init();
        SDKPay.getInstance().init();
    }

    public void setActivityListener(IActivityListener l) {
        // Null and entries already present (compared with equals) are ignored, so each listener is
        // notified once per event.
        if (l != null && !mActivityListener.contains(l)) {
            SDKLog.d(TAG, "set acitivyt listener : " + l.getClass().getName());
            mActivityListener.add(l);

        }
    }

    public void removeActivityListener(IActivityListener l) {
        if (l != null && mActivityListener.contains(l)) {
            boolean result = mActivityListener.remove(l);
            SDKLog.d(TAG, "removeSdkListener:" + result);
        }
    }

    public void onCreate(Activity activity) {
        // Keeps the screen on while this activity's window is visible. Listeners are then called
        // with no arguments, so they do not receive the activity here.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        for (IActivityListener actlis : mActivityListener) {
            actlis.onCreate();
        }
    }

    public void onStart() {
        for (IActivityListener actlis : mActivityListener) {
            actlis.onStart();
        }
    }

    public void onPause() {
        for (IActivityListener actlis : mActivityListener) {
            actlis.onPause();
        }
    }

    public void onResume() {
        for (IActivityListener actlis : mActivityListener) {
            actlis.onResume();
        }
    }

    public void onStop() {
        for (IActivityListener actlis : mActivityListener) {
            actlis.onStop();
        }
    }

    public void onDestroy() {
        for (IActivityListener actlis : mActivityListener) {
            actlis.onDestroy();
        }
    }

    public void onRestart() {
        for (IActivityListener actlis : mActivityListener) {
            actlis.onRestart();
        }
    }

    public void onNewIntent(Intent intent) {
        for (IActivityListener actlis : mActivityListener) {
            actlis.onNewIntent(intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDKLog.d(TAG, "onActivityResult");
        for (IActivityListener actlis : mActivityListener) {
            actlis.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Listener results are not collected and this method returns nothing, so the caller decides
     * for itself whether the key was handled.
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        for (IActivityListener actlis : mActivityListener) {
            actlis.onKeyDown(keyCode, event);
        }
    }

    public void onBackPressed() {
        for (IActivityListener actlis : mActivityListener) {
            actlis.onBackPressed();
        }
    }

    public void onConfigurationChanged(Configuration config) {
        for (IActivityListener actlis : mActivityListener) {
            actlis.onConfigurationChanged(config);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (IActivityListener actlis : mActivityListener) {
            actlis.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void dispatchTouchEvent(MotionEvent e) {
        for (IActivityListener actlis : mActivityListener) {
            actlis.dispatchTouchEvent(e);
        }
    }

    public void setSdkListener(IGameListener l) {
        // Same rule as setActivityListener: null and duplicates are skipped.
        if (!mSdkListener.contains(l) && l != null) {
            mSdkListener.add(l);
        }
    }

    public void loginCallback(int code, String message, SDKJsonInfo dataSet) {
        // Each result callback goes to every game listener in registration order, on the caller's
        // thread; nothing here switches to the main thread.
        for (IGameListener sdklis : mSdkListener) {
            sdklis.loginCallback(code, message, dataSet);
        }
    }

    public void switchAccountCallback(int code, String message, SDKJsonInfo dataSet) {
        for (IGameListener sdklis : mSdkListener) {
            sdklis.switchAccountCallback(code, message, dataSet);
        }
    }

    public void logoutCallback(int code, String message, SDKJsonInfo dataSet) {
        for (IGameListener sdklis : mSdkListener) {
            sdklis.logoutCallback(code, message, dataSet);
        }
    }

    public void exitCallback(int code, String message, SDKJsonInfo dataSet) {
        for (IGameListener sdklis : mSdkListener) {
            sdklis.exitCallback(code, message, dataSet);
        }
    }

    public void payCallback(int code, String message) {
        for (IGameListener sdklis : mSdkListener) {
            sdklis.payCallback(code, message);
        }
    }

    public void runOnMainThread(Runnable runnable) {
        if (mainThreadHandler != null) {
            // post queues the runnable on the main looper, so it runs later even when the caller
            // is already on the main thread.
            mainThreadHandler.post(runnable);
        } else {
            Activity activity = SDKAppConfigUtil.getInstance().getGameActivity();
            if (activity != null) {
                activity.runOnUiThread(runnable);
            }
        }
    }

    public Application getApplication() {
        return mApplication;
    }

    public boolean isDebug() {
        // Reports SDKLog's runtime flag, not BuildConfig.DEBUG.
        return SDKLog.getDebugFlag();
    }
}

/*
 * Holds the process-wide Application and game Activity and reads app facts from the package
 * manager: package name, version name and code, and the PLATFORM_ID and PLATFORM_NAME manifest
 * meta-data that make up the channel info. init must run with a non-null Application before the
 * readers return real data. Until then they log an error and return fallbacks such as an empty
 * package name, "unknown" or -1. The Activity is set separately through setGameActivity and is
 * read by SDKUtil.openURL.
 */
package com.dormevo.sdk.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dormevo.sdk.constant.SDKChannel;

public class SDKAppConfigUtil {

    private static final String TAG = "SDKAppConfigUtil";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads; the second null check inside the lock stops two threads that both passed the
     * first check from creating two instances.
     */
    private static volatile SDKAppConfigUtil instance;
    private Application mApplication;
    private Activity mActivity;

    private SDKAppConfigUtil() {}

    public static SDKAppConfigUtil getInstance() {

        if (instance == null) {

            synchronized (SDKAppConfigUtil.class) {
                if (instance == null) {
                    instance = new SDKAppConfigUtil();
                }
            }
        }

        return instance;
    }

    public void init(Application application) {
        if (application == null) {
            SDKLog.e(TAG, "Set Applicaton application is null");
            // A null Application is rejected rather than stored, so the readers' null checks only
            // cover the time before init.
            throw new IllegalArgumentException("Application cannot be null!");
        }

        mApplication = application;
    }

    /**
     * 获取当前 Application 实例
     *
     * @return Application
     */
    public Application getApplication() {
        return mApplication;
    }

    /**
     * 获取应用的 ApplicationContext
     *
     * @return Context（不会泄露）
     */
    public Context getAppContext() {
        return (mApplication != null) ? mApplication.getApplicationContext() : null;
    }

    /**
     * 获取当前 Activity 实例
     *
     * @return Activity
     */
    public Activity getGameActivity() {
        return mActivity;
    }

    /**
     * 设置当前 Activity 实例
     */
    public void setGameActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * 获取包名
     *
     * @return 包名字符串
     */
    public String getPackageName() {
        if (mApplication == null) {
            SDKLog.e(TAG, "getPackageName failed: Application not initialized");
            return "";
        }

        try {
            return mApplication.getPackageName();
        } catch (Exception e) {
            SDKLog.e(TAG, "getPackageName failed : " + e);
            return "";
        }
    }

    /**
     * 获取版本名（versionName）
     *
     * @return 版本名字符串
     */
    public String getVersionName() {
        if (mApplication == null) {
            SDKLog.e(TAG, "getVersionName failed: Application not initialized");
            return "unknown";
        }

        try {
            PackageManager pm = mApplication.getPackageManager();
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            SDKLog.e(TAG, "getVersionName failed: package not found : " + e);
            return "unknown";
        }
    }

    /**
     * 获取版本号（versionCode）
     *
     * @return 版本号数字
     */
    public int getVersionCode() {
        if (mApplication == null) {
            SDKLog.e(TAG, "getVersionCode failed: Application not initialized");
            return -1;
        }

        try {
            PackageManager pm = mApplication.getPackageManager();
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and up the long version code holds versionCodeMajor in its upper 32
                // bits; the int cast keeps the low 32 bits, which is the plain versionCode.
                return (int) info.getLongVersionCode();
            }
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            SDKLog.e(TAG, "getVersionCode failed: package not found: " + e);
            return -1;
        }
    }

    public Integer getPlatformId() {
        Integer platformId = getMetaDataInteger("PLATFORM_ID");
        if (platformId != null) {
            return platformId;
        }

        return SDKChannel.PlatformId.UNKNOWN;
    }

    public String getPlatformName() {
        String platformName = getMetaDataString("PLATFORM_NAME");
        if (platformName != null) {
            return platformName;
        }

        return "UNKNOWN";
    }

    /**
     * 获取指定 meta-data 的整型值
     *
     * @param key meta-data 的键名
     * @return 值（若不存在或类型不匹配则返回 -1）
     */
    public Integer getMetaDataInteger(String key) {
        // Returns -1 when there is no Application, no meta-data bundle, no such key, or a value
        // that is not an Integer; the last case also logs a warning.
        ApplicationInfo appInfo = getApplicationInfo();
        if (appInfo != null &&
                appInfo.metaData != null) {
            if (appInfo.metaData.containsKey(key)) {
                Object value = appInfo.metaData.get(key);
                if (value instanceof Integer) {
                    return appInfo.metaData.getInt(key);
                } else {
                    SDKLog.w(TAG, "MetaData " + key + " 不是 Integer 类型");
                }
            }
        }
        return -1;
    }

    /**
     * 获取指定 meta-data 的字符串值
     *
     * @param key meta-data 的键名
     * @return 值（若不存在则返回空字符串）
     */
    public String getMetaDataString(String key) {
        ApplicationInfo appInfo = getApplicationInfo();
        String result = "";

        if (appInfo != null && appInfo.metaData != null) {
            if (appInfo.metaData.containsKey(key)) {
                Object value = appInfo.metaData.get(key);
                if (value != null) {
                    // Any stored type is turned into text, so an integer meta-data value 5 comes
                    // back as "5"; a missing key, bundle or ApplicationInfo leaves the empty
                    // result.
                    result = String.valueOf(value);
                }
            }
        }
        return result;
    }

    /**
     * 获取当前应用的 ApplicationInfo（含 meta-data）
     */
    private ApplicationInfo getApplicationInfo() {
        Context context = getApplication();
        if (context == null) {
            SDKLog.e(TAG, "获取 ApplicationInfo 失败：Application 为空");
            return null;
        }

        try {
            // GET_META_DATA is needed for the metaData bundle to be filled in; without it metaData
            // is null and both meta-data readers fall back to their defaults.
            return context.getPackageManager().getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA
            );
        } catch (PackageManager.NameNotFoundException e) {
            SDKLog.e(TAG, "获取 ApplicationInfo 失败：" + e.getMessage());
            return null;
        }
    }

    public String getChannelInfo() {
        // Both values go through the singleton, which is this same object; with PLATFORM_ID 3 and
        // PLATFORM_NAME set, the result is a JSON object holding channelId 3 and that name, which
        // is also logged at debug level.
        String name = getInstance().getPlatformName();
        int id = getInstance().getPlatformId();

        SDKJsonInfo channelInfo = new SDKJsonInfo();
        channelInfo.put("channelId", id);
        channelInfo.put("channelName", name);

        SDKLog.d(TAG, channelInfo.toString());
        return channelInfo.toString();
    }
}

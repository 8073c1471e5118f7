/*
 * Holds the plugin classes and proxy application class names from the channel configuration, and
 * builds plugin objects on demand by reflection. parseChannelConfig must run before either is
 * useful: it has SDKConfig load its channel settings, copies the type-to-class-name map and
 * appends the proxy application names. createPluginInstance then creates a fresh object for a
 * known type on every call.
 */
package com.dormevo.sdk;

import android.util.SparseArray;

import com.dormevo.sdk.config.SDKConfig;
import com.dormevo.sdk.util.SDKLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 插件管理
 */
public class SDKPluginManager {

    private static final String TAG = "SDKPluginManager";

    private static volatile SDKPluginManager sInstance;


    private final SparseArray<String> mPluginClassMap = new SparseArray<String>();

    private final List<String> mProxyAppClassNames = new ArrayList<String>();

    public static SDKPluginManager getInstance() {
        if (sInstance == null) {
            synchronized (SDKPluginManager.class) {
                if (sInstance == null) {
                    sInstance = new SDKPluginManager();
                }
            }
        }
        return sInstance;
    }


    private SDKPluginManager() {

    }

    public List<String> getProxyApplication() {
        // Returns the live internal list, not a copy, so callers see names appended by later
        // parses.
        return mProxyAppClassNames;
    }


    public void parseChannelConfig() {
        // 解析渠道配置
        SDKConfig.setChannelConfig();
        SparseArray<String> mChannelMap = SDKConfig.getChannelConfig();
        // SparseArray iterates keys in ascending order, and put overwrites a type that is already
        // present.
        for (int i = 0; i < mChannelMap.size(); i++) {
            int pluginType = mChannelMap.keyAt(i);
            String className = mChannelMap.valueAt(i);

            mPluginClassMap.put(pluginType, className);
            SDKLog.d(TAG, "Supported plugin: type=" + pluginType + ", class=" + className);
        }

        List<String> appClassNames = SDKConfig.getProxyApplication();
        mProxyAppClassNames.addAll(appClassNames);
    }

    public Object createPluginInstance(int pluginType) {
        // Unknown types and every reflective failure both yield null, so callers must check before
        // casting. No instance is cached, and each call constructs a new one.
        if (mPluginClassMap.indexOfKey(pluginType) < 0) {
            SDKLog.w(TAG, "Plugin not supported: type=" + pluginType);
            return null;
        }
        // 返回对应的 instance 对象；
        try {
            return Class.forName(mPluginClassMap.get(pluginType)).newInstance();
        } catch (ClassNotFoundException e) {
            SDKLog.e(TAG, "Create plugin failed: Class not found - " + e.getMessage() + ", class=" + mPluginClassMap.get(pluginType));
        } catch (InstantiationException e) {
            SDKLog.e(TAG, "Create plugin failed: Cannot instantiate class - " + e.getMessage() + ", class=" + mPluginClassMap.get(pluginType));
        } catch (IllegalAccessException e) {
            SDKLog.e(TAG, "Create plugin failed: No access to constructor - " + e.getMessage() + ", class=" + mPluginClassMap.get(pluginType));
        } catch (Exception e) {
            SDKLog.e(TAG, "Create plugin failed: Unknown error - " + e.getMessage() + ", class=" + mPluginClassMap.get(pluginType));
        }
        return null;
    }
}

/*
 * Base for the SDK feature modules. init asks SDKPluginManager for the plugin registered under the
 * subclass's getSdkType code and keeps it in mWrapper. check gates every call on that plugin by
 * method name. Any exception in init leaves mWrapper null, so isInitialized and check report false
 * instead of throwing.
 */
package com.dormevo.sdk.module;

import com.dormevo.sdk.SDKPluginManager;
import com.dormevo.sdk.util.SDKLog;
import com.dormevo.sdk.wrapper.IWrapper;

public abstract class SDKModule<T extends IWrapper> {
    public static final String TAG = SDKModule.class.getSimpleName();
    protected T mWrapper;

    public T getWrapper() {
        return mWrapper;
    }

    public void init() {
        try {
            mWrapper = (T) SDKPluginManager.getInstance()
                    .createPluginInstance(getSdkType());

            SDKLog.d(TAG, "SDK模块初始化成功，SDK类型：{" + getSdkType() + "}");
        } catch (ClassCastException e) {
            SDKLog.e(TAG, "SDK模块初始化失败：创建的插件实例类型不匹配，SDK类型：{" + getSdkType() + "}" + e);
            mWrapper = null;
        } catch (Exception e) {
            SDKLog.e(TAG, "SDK模块初始化异常，SDK类型：{" + getSdkType() + "}" + e);
            mWrapper = null;
        }
    }

    /**
     * 检查protocol下是否支持某个方法
     *
     * @param methodName 方法名称
     * @return 是否支持
     */
    public boolean check(String methodName) {


        // Null, empty or whitespace-only names are rejected before the plugin is asked; for
        // example "  " trims to empty and returns false.
        if (null != methodName && !methodName.trim().isEmpty()) {
            boolean isSupport = mWrapper != null && mWrapper.isSupport(methodName);

            SDKLog.d(TAG, "SDK方法支持性校验，方法名：{" + methodName + "}，SDK类型：{" + getSdkType() + "}，是否支持：{" + isSupport + "}.");
            return isSupport;
        }

        SDKLog.e(TAG, "校验SDK方法支持性失败：方法名称为空");
        return false;
    }

    public boolean isInitialized() {
        return mWrapper != null;
    }

    protected abstract int getSdkType();
}

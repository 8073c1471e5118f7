/*
 * Static registry, filled by setChannelConfig from the configured platform id, that maps SDKDefine
 * feature-type constants to implementation class names and lists proxy Application class names.
 * The getters return the live collections, so they stay empty until setChannelConfig has run. An
 * unknown platform id leaves both collections empty. Every other id gets the crash entry and
 * proxy, and the two ids in the switch also get user and pay classes.
 */
package com.dormevo.sdk.config;

import android.util.SparseArray;

import com.dormevo.sdk.constant.SDKChannel;
import com.dormevo.sdk.constant.SDKDefine;
import com.dormevo.sdk.util.SDKAppConfigUtil;
import com.dormevo.sdk.util.SDKLog;

import java.util.ArrayList;
import java.util.List;

public class SDKConfig {
    private static final String TAG = "SDKConfig";

    private static final SparseArray<String>  CHANNEL_CONFIG = new SparseArray<>();

    private static final List<String> PROXY_APPLICATION = new ArrayList<>();

    /**
     * 功能接口
     */
    public static SparseArray<String> getChannelConfig()
    {
        return CHANNEL_CONFIG;
    }

    /**
     * 代理Application
     */
    public static List<String> getProxyApplication(){
        return PROXY_APPLICATION;
    }

    public static void setChannelConfig()
    {
        final int platformID = SDKAppConfigUtil.getInstance().getPlatformId();
        if (platformID == SDKChannel.PlatformId.UNKNOWN)
        {
            SDKLog.w(TAG, "setChannelConfig channelId is invalid!");
            return;
        }

        // 在此处进行功能对应的类添加
        CHANNEL_CONFIG.put(SDKDefine.SDK_WRAPPER_TYPE_CRASH,"com.sdk.bugly.BuglyImpl"); //日志收集

        //代理类
        PROXY_APPLICATION.add("com.sdk.bugly.BuglyProxyApplication"); //crash统计

        // There is no default branch, so any other known id gets only the crash entry and the
        // proxy.
        switch (platformID)
        {
            case SDKChannel.PlatformId.TAPTAP:
                CHANNEL_CONFIG.put(SDKDefine.SDK_WRAPPER_TYPE_USER,"com.sdk.taptap.TapTapUser");
                CHANNEL_CONFIG.put(SDKDefine.SDK_WRAPPER_TYPE_PAY,"com.sdk.taptap.TapTapPay");
                break;
            case SDKChannel.PlatformId.M4399:
            {
                CHANNEL_CONFIG.put(SDKDefine.SDK_WRAPPER_TYPE_USER,"com.sdk.m4399.M4399User");
                CHANNEL_CONFIG.put(SDKDefine.SDK_WRAPPER_TYPE_PAY,"com.sdk.m4399.M4399Pay");
                break;
            }
        }
    }
}

package com.dormevo.sdk.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * getSdkType returns these type codes, and SDKModule.init passes them to the plugin manager.
 */
public class SDKDefine {
    /**
     * SDK 包装器统一暴露的功能类型编号。
     * 各个 SDK 插件需要根据此类型码实现对应的业务能力。
     */
    /** 通用用户功能（登录、登出、切换账号等）即 {@link com.dormevo.sdk.wrapper.IUser}}。 */
    public static final int SDK_WRAPPER_TYPE_USER = 1;
    /** 支付相关功能即 {@link com.dormevo.sdk.wrapper.IPay}。 */
    public static final int SDK_WRAPPER_TYPE_PAY = 2;
    /** 崩溃监控相关功能即 {@link com.dormevo.sdk.wrapper.ICrash}。 */
    public static final int SDK_WRAPPER_TYPE_CRASH = 4;
    /** 广告相关功能。 */
    public static final int SDK_WRAPPER_TYPE_AD = 3;

    /** 实名认证成人。 */
    public static final int ADULT = 1;
    /** 实名认证未成年人。 */
    public static final int UNDER_AGE = 0;
    /** 没有实名认证。 */
    public static final int NO_REAL_NAME = 2;
    /** 未知。 */
    public static final int UNKNOWN = -1;

    /**
     * Public and not final, so any caller can replace or fill it. It starts empty. The trailing
     * braces make it an anonymous HashMap subclass.
     */
    public static Map<String, String> sPermissionDescriptions = new HashMap<String, String>() {};

}

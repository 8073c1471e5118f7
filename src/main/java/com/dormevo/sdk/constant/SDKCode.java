package com.dormevo.sdk.constant;

/**
 * SDK 回调状态码常量定义。
 * 用于表示 SDK 接口调用的执行结果，供回调处理逻辑使用。
 */
public class SDKCode {
    /** 成功。 */
    public static final int SDK_CODE_SUCCESS = 0;
    /** 通用错误。 */
    public static final int SDK_CODE_FAIL = 1;
    /** 结果未知。 */
    public static final int SDK_CODE_RESULT_UNKNOWN = 2;
}

/*
 * Event identifiers with fixed int codes grouped by range: 0–2 general, 500–503 crash reporting,
 * 1000–1005 account and exit, 1100–1101 payment.
 */
package com.dormevo.sdk.config;

/**
 * SDKEventId
 */
public enum SDKEventId
{
    EVENT_WRONG_KEY(0),
    EVENT_REQUEST_PERMISSION(1), //申请权限事件
    EVENT_GET_SDK_CHANNEL(2), //获取SDK渠道


    EVENT_SET_CRASH_USER_ID(500), //崩溃日志上传SDK设置的用户ID
    EVENT_SET_CRASH_USER_DATA(501), //崩溃日志上传SDK设置的用户数据
    EVENT_SET_CRASH_USER_SCENE_TAG(502), //崩溃日志上传SDK设置的tag标记
    EVENT_SET_CRASH_ERROR_LOG(503), //设置日志输出


    EVENT_LOGIN(1000),//登录
    EVENT_REAL_NAME_VERIFY(1001),//实名认证
    EVENT_GET_REAL_NAME(1002),//查询用户是否已实名认证
    EVENT_SWITCH_ACCOUNT(1003),//切换账号
    EVENT_LOGOUT(1004),//登出

    EVENT_EXIT(1005),//退出游戏


    EVENT_PAY(1100), //支付
    EVENT_GET_PAY_TYPE(1101), //获取支付标识


    /**
     * This semicolon ends the constant list, so new events go above it.
     */
    ;

    public final int eventId;

    SDKEventId(int eventId)
    {
        this.eventId = eventId;
    }

    public int getEventId()
    {
        return this.eventId;
    }

    public static int getIdByEvent(SDKEventId event)
    {
        // Throws NullPointerException for a null event.
        return event.getEventId();
    }
}

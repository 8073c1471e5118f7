/*
 * Collects the string names shared across the SDK: keys written into SDKJsonInfo payloads for
 * callbacks, login and pay data, plus a few fixed values. GameListener uses the event, code and
 * message keys to build each message it sends to the game side. It uses SDK_CODE_KEY with MSG_KEY
 * when a callback carries no data of its own.
 */
package com.dormevo.sdk.constant;

public class SDKKey {
    public static final String GAME_OBJECT = "SdkMgr";
    public static final String UNITY_METHOD_NAME = "HandlePlatformCallback";
    public static final String ERROR_ACTION = "ERROR_ACTION";

    /**
     * These are lower case, the same text Boolean.toString gives, so they compare equal to the
     * string form of a Java boolean.
     */
    public static final String TRUE = "true";
    public static final String FALSE = "false";

    /** 渠道id的键值 **/
    public static final String TAG_CHANNEL_NAME = "PLATFORM_NAME";
    public static final String TAG_PLATFORM_ID = "PLATFORM_ID";
    public static final String TAG_VXAPP_ID = "WXAPPID";

    /**
     * These are the top-level keys of the message GameListener.unityCallback builds. eventId, code
     * and msg sit beside callbackMsg, whose value is the callback's own data turned into a string,
     * so it is nested JSON text rather than an object.
     */
    public static final String MSG_KEY = "msg";
    public static final String CODE_KEY = "code";
    public static final String EVENT_ID_KEY = "eventId";
    public static final String CALLBACK_MSG_KEY = "callbackMsg";

    /**
     * These keys sit inside the callback data. When a callback has none, GameListener fills
     * sdkCode and msg from the result code and message. Its login path checks for age and
     * realNameStatus before adding a default status.
     */
    public static final String SDK_CODE_KEY = "sdkCode";
    public static final String SDK_AGE = "age";
    public static final String SDK_CHANNEL_ID = "channelId";
    public static final String SDK_CHANNEL_NAME = "channelName";
    public static final String SDK_FROM_USER_CENTER = "fromUserCenter";
    public static final String SDK_KID = "kid";
    public static final String SDK_LOGIN_TYPE = "loginType";
    public static final String SDK_MAC_kEY = "macKey";
    public static final String SDK_OPEN_ID = "openId";
    public static final String SDK_TOKEN = "token";
    public static final String SDK_UID = "uid";
    public static final String SDK_UNION_ID = "unionId";
    public static final String SDK_USER_DATA_KEY = "key";
    public static final String SDK_USER_DATA_VALUE = "value";
    public static final String SDK_USER_SCENE_TAG = "tag";


    public static String SDK_NONCE_STR = "nonceStr";
    public static String SDK_PARTNER_ID = "partnerId";
    public static String SDK_PAY_SIGN = "sign";
    public static String SDK_PREPAY_ID = "prepayId";
    public static String SDK_TIME_STAMP = "timeStamp";
    public static final String SDK_ORDER_INFO = "orderInfo";
    public static final String SDK_PAY_COUNT = "count";
    public static final String SDK_PRODUCT_NAME = "productName";
    public static final String SDK_PRODUCT_DESC = "productDesc";
    public static final String SDK_AMOUNT = "amount";
    public static final String SDK_BALANCE = "balance";
    /**
     * The JSON key here is cpOrderId, not text derived from the constant's name, so payloads must
     * be read through this constant.
     */
    public static final String SDK_PRODUCT_ID = "cpOrderId";
    public static final String SDK_ROLE_ID = "roleId";
    public static final String SDK_ROLE_NAME = "roleName";
    public static final String SDK_EXTRA_INFO = "extraInfo";
    public static final String SDK_PAY_TYPE = "payType";
    public static final String SDK_REAL_NAME_STATUS = "realNameStatus";
    public static final String SDK_SUPPORT_SDK_ACCOUNT = "supportSdkAccount";

    public static final String SDK_ERROR_LOG = "crashlog";
}

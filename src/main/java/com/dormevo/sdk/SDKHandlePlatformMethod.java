/*
 * Routes JSON requests from Unity to annotated handler methods on one private instance, and sends
 * JSON strings back to Unity. When the class loads, the static block scans the declared methods,
 * keeps those with @EventId and a String return type, and caches each under the key
 * SDKEventId.getIdByEvent gives for the annotation value. platformMethodCall reads the integer
 * "eSdkEventKey" from the request, finds the cached method and invokes it reflectively with the
 * full request string. Each failure path returns "ERROR_ACTION" instead of throwing.
 */
package com.dormevo.sdk;

import com.dormevo.sdk.config.EventId;
import com.dormevo.sdk.config.SDKEventId;
import com.dormevo.sdk.unity.SDKUnityApi;
import com.dormevo.sdk.util.SDKLog;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK平台方法处理器
 * 提供统一的注解式API暴露机制
 * 自动将标注了@EventId注解的方法注册为Unity可调用的接口
 */
public class SDKHandlePlatformMethod {
    public static final String TAG = "SDKHandlePlatformMethod";

    /**
     * Concurrent map, so lookups from several threads can run alongside the lazy re-scan in
     * platformMethodCall; values are methods already made accessible.
     */
    private static final Map<Integer, Method> EVENT_METHOD_CACHE = new ConcurrentHashMap<>();

    /**
     * Must stay declared after the cache and before the static block: static initializers run in
     * textual order, and initMethodCache calls INSTANCE.getClass(), which would fail on a null
     * INSTANCE.
     */
    private final static SDKHandlePlatformMethod INSTANCE = new SDKHandlePlatformMethod();

    /**
     * Keeps the first method for a key and ignores later ones, whereas initMethodCache puts
     * directly, so there a later method with the same key replaces an earlier one.
     */
    private static void putEventMethod(int eventKey, Method method) {
        if (EVENT_METHOD_CACHE.containsKey(eventKey)) {
            return;
        }
        EVENT_METHOD_CACHE.put(eventKey, method);
    }

    private static Method getEventMethod(int eventKey) {
        return EVENT_METHOD_CACHE.get(eventKey);
    }


    static {
        initMethodCache();
    }

    /**
     * Parameter shape is not checked here but at call time in executeMethod. If two annotated
     * methods map to one key, the one seen last wins, and getDeclaredMethods returns methods in no
     * fixed order.
     */
    private static void initMethodCache(){
        long start_time = System.currentTimeMillis();

        // 获取当前类中所有声明的方法
        Class<?> cls = INSTANCE.getClass();
        Method[] methods = cls.getDeclaredMethods();

        for (Method method : methods) {
            EventId eventId = method.getAnnotation(EventId.class);

            // 跳过没有 @EventId 注解的方法
            if (eventId == null){
                continue;
            }
            int eventKey = SDKEventId.getIdByEvent(eventId.value());

            if (!String.class.equals(method.getReturnType())) {
                // 验证方法返回值类型是否为 String
                SDKLog.w(TAG, "Skip invalid method: " + method.getName() + ", return type must be String");
                continue;
            }

            method.setAccessible(true);
            // 缓存方法和注解值的映射
            EVENT_METHOD_CACHE.put(eventKey, method);
        }

        SDKLog.d(TAG, "Init method cache success, size: " + EVENT_METHOD_CACHE.size() + ", cost: " + (System.currentTimeMillis() - start_time) + "ms");
    }

    /**
     * 平台方法调用入口
     * @param params JSON格式的请求参数
     */
    public static String platformMethodCall(String params) {
        SDKLog.d(TAG, "platformMethodCall params:" + params);
        // 参数为空时直接返回失败
        if (params == null || params.trim().isEmpty()) {
            SDKLog.e(TAG, "platformMethodCall failed: params is empty");
            return "ERROR_ACTION";
        }

        // 确保方法缓存已初始化
        if (EVENT_METHOD_CACHE.isEmpty()) {
            initMethodCache();
        }
        
        try {
            // 解析参数并查找对应的方法
            JSONObject json = new JSONObject(params);
            // getInt throws JSONException when the key is missing or cannot be read as an int,
            // which lands in the catch below. Example: {"eSdkEventKey":3,"uid":"a"} looks up key 3
            // and hands the whole string on, not just the other fields.
            int eSdkEventKey = json.getInt("eSdkEventKey");
            return parseAnnotationAndExecute(eSdkEventKey, params);
            
        } catch (JSONException e) {
            // JSON解析错误
            SDKLog.e(TAG, "platformMethodCall failed: JSON parse error : " + e);
        } catch (Exception e) {
            // 其他未预期的错误
            SDKLog.e(TAG, "platformMethodCall failed: unknown error : " + e);
        }
        
        return "ERROR_ACTION";
    }

    /**
     * 根据事件ID查找并执行对应的方法
     * @param eSdkEventKey 事件ID，对应@EventId注解的值
     * @param params 请求参数，JSON格式
     */
    private static String parseAnnotationAndExecute(int eSdkEventKey, String params) {
        Method method = getEventMethod(eSdkEventKey);
        if (method != null) {
            return executeMethod(method, params);
        } else {
            SDKLog.e(TAG, "No method found for eventId: " + eSdkEventKey);
            return "ERROR_ACTION";
        }
    }

    /**
     * 执行反射调用目标方法
     * @param method 要执行的方法
     * @param params 传递给方法的参数
     */
    private static String executeMethod(Method method, String params) {
        try {
            Class<?>[] parameterTypes = method.getParameterTypes();
            // Handlers with no parameters get no arguments, and handlers with one String parameter
            // get the raw request JSON. Any other signature is logged and rejected.
            if (parameterTypes.length == 0) {
                return (String) method.invoke(INSTANCE);
            }
            
            if (parameterTypes.length == 1 && String.class.equals(parameterTypes[0])) {
                return (String) method.invoke(INSTANCE, params);
            }
            
            SDKLog.e(TAG, "Unsupported parameter type for method: " + method.getName());
        } catch (Exception e) {
            // An exception thrown inside a handler arrives wrapped in InvocationTargetException;
            // it is printed rather than logged through SDKLog, and the caller still gets
            // "ERROR_ACTION".
            e.printStackTrace();
        }
        return "ERROR_ACTION";
    }

    public static void unitySendMessage(String json) {
        SDKLog.d(TAG, "unitySendMessage : " + json);
        // The GameObject name "SdkMgr" and the method name "HandlePlatformCallback" must match
        // what exists on the Unity side for the message to be received.
        UnityPlayer.UnitySendMessage("SdkMgr", "HandlePlatformCallback", json);
    }

    /*********************** 以下为实际业务方法，通过@EventId注解暴露给Unity调用 ***********************/

    /**
     * 设置崩溃用户ID
     * @param params 用户ID参数
     */
    @EventId(value = SDKEventId.EVENT_SET_CRASH_USER_ID)
    public String setCrashUserId(String params) {
        // Each handler gets the full request JSON, eSdkEventKey included. It returns the constant
        // "true" once the SDKUnityApi call returns without throwing, whatever the outcome of the
        // action.
        SDKUnityApi.setCrashUserId(params);
        return "true";
    }
    
    /**
     * 获取SDK渠道
     */
    @EventId(value = SDKEventId.EVENT_GET_SDK_CHANNEL)
    public String getSDKChannel(String params) {
        // Returns SDKUnityApi's value directly; the unused String parameter only makes the
        // signature fit the one-String shape.
        return SDKUnityApi.getSDKChannel();
    }
    
    /**
     * 设置崩溃用户数据
     * @param params 用户数据JSON
     */
    @EventId(value = SDKEventId.EVENT_SET_CRASH_USER_DATA)
    public String setCrashUserData(String params) {
        SDKUnityApi.setCrashUserData(params);
        return "true";
    }
    
    /**
     * 设置崩溃用户场景标签
     * @param params 场景标签参数
     */
    @EventId(value = SDKEventId.EVENT_SET_CRASH_USER_SCENE_TAG)
    public String setCrashUserSceneTag(String params) {
        SDKUnityApi.setCrashUserSceneTag(params);
        return "true";
    }
    
    /**
     * 设置崩溃错误日志
     * @param params 错误日志参数
     */
    @EventId(value = SDKEventId.EVENT_SET_CRASH_ERROR_LOG)
    public String setCrashErrorLog(String params) {
        SDKUnityApi.setCrashErrorLog(params);
        return "true";
    }
    
    /**
     * 登录
     * @param params 登录参数
     */
    @EventId(value = SDKEventId.EVENT_LOGIN)
    public String login(String params) {
        SDKUnityApi.login(params);
        return "true";
    }
    
    /**
     * 支付
     * @param params 支付参数
     */
    @EventId(value = SDKEventId.EVENT_PAY)
    public String pay(String params) {
        SDKUnityApi.pay(params);
        return "true";
    }
    
    /**
     * 切换账号
     * @param params 切换账号参数
     */
    @EventId(value = SDKEventId.EVENT_SWITCH_ACCOUNT)
    public String switchAccount(String params) {
        SDKUnityApi.switchAccount(params);
        return "true";
    }
    
    /**
     * 登出
     * @param params 登出参数
     */
    @EventId(value = SDKEventId.EVENT_LOGOUT)
    public String logout(String params) {
        SDKUnityApi.logout(params);
        return "true";
    }
    
    /**
     * 退出
     * @param params 退出参数
     */
    @EventId(value = SDKEventId.EVENT_EXIT)
    public String exit(String params) {
        SDKUnityApi.exit(params);
        return "true";
    }

}

/*
 * A flat key-value container that moves data between JSON strings and typed lookups. The string
 * constructor parses a JSON object into one HashMap, lifting entries of nested objects to the top
 * level while keeping arrays whole. The typed getters read a value through getString and parse
 * that text, returning null or the given default when parsing fails. toJson and toString turn the
 * map back into a JSON object.
 */
package com.dormevo.sdk.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject与JSONInfo的转换
 */
public class SDKJsonInfo {
    public static final String TAG = "SDKJsonInfo";

    /**
     * Holds every entry; values keep the type that JSON parsing or put gave them, and the typed
     * getters convert through their text form.
     */
    private final Map<String, Object> mInfoMap = new HashMap<>();

    public SDKJsonInfo() {
    }

    public SDKJsonInfo(Map<String, String> infoMap) {
        this();
        if (infoMap == null || infoMap.isEmpty()) {
            return;
        }

        for (Map.Entry<String, String> entry : infoMap.entrySet()) {
            String key = entry.getKey();
            // Entries with a null or empty key are skipped; values, including null, are stored as
            // given.
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            put(key, entry.getValue());
        }
    }

    /**
     * json字符串转换为Info对象
     */
    public SDKJsonInfo(String jsonStr) {
        this();

        if (TextUtils.isEmpty(jsonStr)) {
            SDKLog.d(TAG, "JSON字符串为空，初始化空容器");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // 调用递归解析核心方法
            parseJson(jsonObject);
        } catch (JSONException e) {
            // The JSONObject constructor throws before any entry is copied, so a malformed string
            // leaves the container empty and only a log line records the failure.
            SDKLog.e(TAG, "SDKJsonInfo Exception:" + jsonStr + ", message:" + e.getMessage());
        }
    }

    /**
     * 递归解析JSONObject为info对象
     *
     * @param jsonObject 待解析的JSON对象（可能包含嵌套）
     * @throws JSONException JSON解析异常
     */
    private void parseJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }

        Iterator<String> keys = jsonObject.keys();
        // 遍历当前JSONObject的所有key
        while (keys.hasNext()) {
            String key = keys.next();
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            Object value = jsonObject.get(key);

            if (value instanceof JSONObject) {
                // 若值为嵌套JSONObject，递归解析
                parseJson((JSONObject) value);
                continue;
            }

            if (value instanceof JSONArray) {
                // Arrays are kept as JSONArray objects rather than split into entries; getString
                // returns their JSON text and getJsonArray rebuilds a new array from it.
                mInfoMap.put(key, value);
                continue;
            }

            mInfoMap.put(key, value);
        }
    }

    public Object get(String key) {
        if (TextUtils.isEmpty(key) || !contains(key)) {
            return null;
        }
        return mInfoMap.get(key);
    }

    public void put(String key, Object value) {
        // No key check here, so a null or empty key can be stored; get, contains and toJson ignore
        // such keys.
        mInfoMap.put(key, value);
    }

    public void remove(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        mInfoMap.remove(key);
    }

    public boolean contains(String key) {
        return !TextUtils.isEmpty(key) && mInfoMap.containsKey(key);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultVal) {
        if (!contains(key)) {
            return defaultVal;
        }

        Object val = mInfoMap.get(key);
        if (val == null) {
            return defaultVal;
        }

        return (val instanceof JSONArray || val instanceof JSONObject)
                ? val.toString()
                : String.valueOf(val);
    }

    public Map<String, Object> getMap() {
        return mInfoMap;
    }

    public Integer getInt(String key) {
        String strVal = getString(key);
        try {
            // Parsing the text, not casting, decides the result: a stored 12 or "12" gives 12,
            // while a Double 1.0 gives the text "1.0", which parseInt rejects, so null; a missing
            // key passes null text, which also fails and gives null.
            return Integer.parseInt(strVal);
        } catch (Exception e) {
            return null;
        }
    }

    public int getInt(String key, int defaultVal) {
        Integer intVal = getInt(key);
        return intVal != null ? intVal : defaultVal;
    }

    public Boolean getBoolean(String key) {
        String strVal = getString(key);
        try {
            // Any text other than true in any letter case, including a missing value, parses to
            // false, so this never returns null.
            return Boolean.parseBoolean(strVal);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean getBoolean(String key, boolean defaultVal) {
        // Boolean.parseBoolean never fails, so a missing value must fall back here
        if (getString(key) == null) {
            return defaultVal;
        }
        Boolean boolVal = getBoolean(key);
        return boolVal != null ? boolVal : defaultVal;
    }

    public Float getFloat(String key) {
        String strVal = getString(key);
        try {
            return Float.parseFloat(strVal);
        } catch (Exception e) {
            return null;
        }
    }

    public float getFloat(String key, float defaultVal) {
        Float floatVal = getFloat(key);
        return floatVal != null ? floatVal : defaultVal;
    }

    public Double getDouble(String key) {
        String strVal = getString(key);
        try {
            return Double.parseDouble(strVal);
        } catch (Exception e) {
            return null;
        }
    }

    public double getDouble(String key, double defaultVal) {
        Double doubleVal = getDouble(key);
        return doubleVal != null ? doubleVal : defaultVal;
    }

    public Long getLong(String key) {
        String strVal = getString(key);
        try {
            return Long.parseLong(strVal);
        } catch (Exception e) {
            return null;
        }
    }

    public long getLong(String key, long defaultVal) {
        Long longVal = getLong(key);
        return longVal != null ? longVal : defaultVal;
    }

    public Short getShort(String key) {
        String strVal = getString(key);
        try {
            return Short.parseShort(strVal);
        } catch (Exception e) {
            return null;
        }
    }

    public short getShort(String key, short defaultVal) {
        Short shortVal = getShort(key);
        return shortVal != null ? shortVal : defaultVal;
    }

    public Byte getByte(String key) {
        String strVal = getString(key);
        try {
            return Byte.parseByte(strVal);
        } catch (Exception e) {
            return null;
        }
    }

    public byte getByte(String key, byte defaultVal) {
        Byte byteVal = getByte(key);
        return byteVal != null ? byteVal : defaultVal;
    }

    public JSONArray getJsonArray(String key){
        // A stored JSONArray is turned into text and parsed again, so the caller gets a new array;
        // a missing key, or text that is not a JSON array, gives a new empty array, the latter
        // after logging.
        String jsonStr = getString(key,"");
        if(!TextUtils.isEmpty(jsonStr)){
            try {
                return new JSONArray(jsonStr);
            } catch (Exception e){
                SDKLog.e(TAG, "getJsonArray exception:" + e.getMessage());
            }
        }

        return new JSONArray();
    }

    /**
     * 转换为JSONObject，方便转换为JSON字符串传输
     */
    public JSONObject toJson() {
        JSONObject jb = new JSONObject();

        try {
            for (Map.Entry<String, Object> entry : mInfoMap.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                jb.put(key, value);
            }
        }
        catch (JSONException e) {
            SDKLog.e(TAG, "转换为JSONObject失败 : " + e);
            // A value that JSONObject.put rejects, such as a NaN or infinite Double, ends the
            // loop, and the whole result is replaced with an empty object rather than a partial
            // one.
            jb = new JSONObject();
        }

        return jb;
    }

    @Override
    public String toString() {
        JSONObject json = toJson();
        return json != null ? json.toString() : "";
    }
}

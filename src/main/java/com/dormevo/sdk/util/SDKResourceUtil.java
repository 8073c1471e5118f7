package com.dormevo.sdk.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * 资源 ID 查找工具类
 * <p>
 * 提供根据资源名称动态获取资源 ID 的方法，例如 layout/drawable/string 等。
 */
public class SDKResourceUtil {

    public static final String TAG = "SDKResourceUtil";

    /**
     * 根据资源名称和类型获取资源 ID
     *
     * @param name 资源名字（例如 "sdk_fragment_slide_bottom_in"）
     * @param type 资源类型（例如 "layout", "drawable", "string"）
     * @return 资源 ID，找不到则返回 0
     */
    public static int getResIdByName(String name, String type) {
        // getIdentifier returns 0 when the name is not found. SDKAppConfigUtil.init must run
        // first, or the null Application throws NullPointerException here.
        Context context = SDKAppConfigUtil.getInstance().getApplication();
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        // Names are resolved in the app's own package, so resources must exist under that package.
        return resources.getIdentifier(name, type, packageName);
    }

    /**
     * 获取 layout 资源 ID
     */
    public static int getLayoutId(String layoutName) {
        return getResIdByName(layoutName, "layout");
    }

    /**
     * 获取 string 资源 ID
     */
    public static int getStringId(String stringName) {
        return getResIdByName(stringName, "string");
    }

    /**
     * 获取 drawable 资源 ID
     */
    public static int getDrawableId(String drawableName) {
        return getResIdByName(drawableName, "drawable");
    }

    /**
     * 获取 style 资源 ID
     */
    public static int getStyleId(String styleName) {
        return getResIdByName(styleName, "style");
    }

    /**
     * 获取 id 资源 ID
     */
    public static int getId(String idName) {
        return getResIdByName(idName, "id");
    }

    /**
     * 获取 color 资源 ID
     */
    public static int getColorId(String colorName) {
        return getResIdByName(colorName, "color");
    }

    public static String getStringById(int stringId) {
        Context context = SDKAppConfigUtil.getInstance().getApplication();
        // An invalid id, such as 0 from a failed name lookup, throws Resources.NotFoundException.
        return context.getString(stringId);
    }
}

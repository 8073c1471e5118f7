package com.dormevo.sdk.wrapper;

/**
 * Base of every plugin interface. SDKModule asks it before each call whether the plugin
 * implements that method.
 */
public interface IWrapper {
    boolean isSupport(String methodName);
}

package com.dormevo.sdk;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.ixbevia.myxz";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "taptap";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.1";
}

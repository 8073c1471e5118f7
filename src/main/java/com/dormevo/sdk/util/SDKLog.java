/*
 * Wraps android.util.Log behind one global debug flag: when the flag is off, every level, errors
 * included, writes nothing and returns 0. The flag is volatile, so a change made on one thread is
 * seen by the next log call on any thread.
 */
package com.dormevo.sdk.util;

import android.util.Log;

public class SDKLog {

    private static volatile boolean mIsDebug;

    public static void setDebugFlag(boolean debug) {
        mIsDebug = debug;
    }

    public static boolean getDebugFlag() {
        return mIsDebug;
    }

    public static int v(String tag, String msg) {
        return mIsDebug ? Log.v(tag, msg) : 0;
    }

    public static int d(String tag, String msg) {
        return mIsDebug ? Log.d(tag, msg) : 0;
    }

    public static int i(String tag, String msg) {
        return mIsDebug ? Log.i(tag, msg) : 0;
    }

    public static int w(String tag, String msg) {
        return mIsDebug ? Log.w(tag, msg) : 0;
    }

    public static int e(String tag, String msg) {
        return mIsDebug ? Log.e(tag, msg) : 0;
    }
}

/*
 * Small UI and lookup helpers: a membership check over a method-name array, a toast shown on the
 * main thread, and opening a URL through the game Activity held by SDKAppConfigUtil.
 */
package com.dormevo.sdk.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Toast;

import com.dormevo.sdk.SDKHelper;

import java.util.Arrays;

public class SDKUtil {

    public static final String TAG = "SDKUtil";
    private static Toast mToast;

    /**
     * 判断api是不是sdk支持的
     */
    public static boolean isSupportMethod(String[] supportMethods, String name) {
        return Arrays.asList(supportMethods).contains(name);
    }

    public static void showToast(final String content) {
        // Toasts are made on the main thread; calls from other threads hand the work to
        // SDKHelper.runOnMainThread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(content);
        } else {
            SDKHelper.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    show(content);
                }
            });
        }
    }

    private static void show(String content) {
        if (mToast != null) {
            // Cancelling the previous toast first means a new message replaces the one on screen
            // instead of queuing after it.
            mToast.cancel();
        }
        mToast = Toast.makeText(SDKHelper.getInstance().getApplication(), content, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void openURL(String url){
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        SDKAppConfigUtil.getInstance().getGameActivity().startActivity(it);
    }
}

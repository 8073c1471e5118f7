/*
 * Wraps the Alipay SDK for payment and authorisation. Each call runs the blocking SDK task on a
 * new thread, then posts the result map to a static Handler. The Handler turns it into a log line
 * and, for payments, a host SDK pay callback. init registers the app id against the game activity
 * and is called from TapTapPay.init. The singleton keeps no per-call state; a result is tied to
 * its call type only by the message what code.
 */
package com.sdk.zfb;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.AlipayApi;
import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.dormevo.sdk.SDKHelper;
import com.dormevo.sdk.constant.SDKCode;
import com.dormevo.sdk.util.SDKAppConfigUtil;
import com.dormevo.sdk.util.SDKLog;

import java.util.Map;

public class ALiPay {
    private static final String TAG = ALiPay.class.getSimpleName();

    private final String APPID = "YOUR_ALIPAY_APP_ID";

    /**
     * These what codes tell the Handler which result type msg.obj holds.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    public void init() {
        AlipayApi.registerApp(SDKAppConfigUtil.getInstance().getGameActivity(), APPID);
    }

    private volatile static ALiPay sInstance;

    public static ALiPay getInstance() {
        if (sInstance == null) {
            synchronized (ALiPay.class) {
                if (sInstance == null) {
                    sInstance = new ALiPay();
                }
            }
        }
        return sInstance;
    }

    /**
     * Created with no Looper argument, so it uses the looper of the thread that first initialises
     * this class. handleMessage runs there, and so do the pay callbacks.
     */
    private static final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case SDK_PAY_FLAG: {
                // msg.obj is the raw Map from payV2, parsed here by PayResult.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Log.d(TAG, "handleMessage: 支付成功" + payResult);
                    SDKHelper.getInstance().payCallback(SDKCode.SDK_CODE_SUCCESS, "pay success");
                } else {
                    Log.d(TAG, "handleMessage: 支付失败" + payResult);
                    // Every non-success status is reported as result unknown, never as failure.
                    SDKHelper.getInstance().payCallback(SDKCode.SDK_CODE_RESULT_UNKNOWN, "Payment result unknown");
                }
                break;
            }
            case SDK_AUTH_FLAG: {
                // The auth outcome is only logged; no host callback is made.
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(),
                        "200")) {
                    SDKLog.d(TAG, "handleMessage: 授权成功" + authResult);
                } else {
                    // 其他状态值则为授权失败
                    SDKLog.d(TAG, "handleMessage: 授权失败" + authResult);
                }
                break;
            }
            default:
                break;
            }
        }
    };

    public void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SDKAppConfigUtil.getInstance().getGameActivity());
                // payV2 blocks until the user finishes, which is why it runs on its own thread
                // instead of the caller's.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Follows the same thread-then-Handler pattern as pay, tagged SDK_AUTH_FLAG so the Handler
     * parses an AuthResult instead.
     */
    public void auth(String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(SDKAppConfigUtil.getInstance().getGameActivity());
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
}

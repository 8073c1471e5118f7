/*
 * Starts Bugly crash reporting when the application is created, setting the channel to the
 * configured platform name before calling initCrashReport.
 */
package com.sdk.bugly;

import android.app.Application;

import com.dormevo.sdk.listen.DefaultApplicationListener;
import com.dormevo.sdk.util.SDKAppConfigUtil;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglyProxyApplication extends DefaultApplicationListener {

    @Override
    public void onCreate(Application app) {
        super.onCreate(app);
        CrashReport.setAppChannel(app, SDKAppConfigUtil.getInstance().getPlatformName());
        CrashReport.initCrashReport(app.getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

}

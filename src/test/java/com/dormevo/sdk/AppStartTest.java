package com.dormevo.sdk;

import static org.junit.Assert.assertTrue;

import com.dormevo.sdk.activity.GameActivity;
import com.dormevo.sdk.application.SDKApplication;
import com.dormevo.sdk.module.SDKPay;
import com.dormevo.sdk.module.SDKUser;
import com.sdk.taptap.TapTapPay;
import com.sdk.taptap.TapTapUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appFromManifestLoadsTheTapTapPlugins() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SDKApplication);

        Robolectric.buildActivity(GameActivity.class).setup();

        assertTrue(SDKUser.getInstance().getWrapper() instanceof TapTapUser);
        assertTrue(SDKPay.getInstance().getWrapper() instanceof TapTapPay);
    }
}

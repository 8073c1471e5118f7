/*
 * Covers the SDK's helpers with the game screen open. It checks SDKJsonInfo's flattening and its
 * typed getters with defaults, config and resource lookups against the manifest and res, URL
 * opening from the game activity, and SDKLog's debug switch.
 */
package com.dormevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dormevo.sdk.util.SDKAppConfigUtil;
import com.dormevo.sdk.util.SDKJsonInfo;
import com.dormevo.sdk.util.SDKLog;
import com.dormevo.sdk.util.SDKResourceUtil;
import com.dormevo.sdk.util.SDKUtil;
import com.ixbevia.myxz.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class HelpersTest extends UnityHostTest {

    @Test
    public void jsonInfoFlattensNestedObjectsAndFallsBackToDefaults() throws Exception {
        // Nested objects are merged into the top level, so roleId and amount are read directly and
        // order is no longer a key. The items array stays an array.
        SDKJsonInfo info = new SDKJsonInfo("{\"payType\":\"2\",\"order\":{\"amount\":6.5,\"role\":{\"roleId\":77}},"
                + "\"items\":[1,2],\"vip\":true,\"name\":\"hero\"}");

        assertFalse(info.contains("order"));
        assertEquals(77, info.getInt("roleId", 0));
        // payType is the string "2" yet getInt gives 2, so the getters convert strings. name holds
        // hero, which does not parse: the getter without a default gives null and the one with a
        // default gives 9.
        assertEquals(2, info.getInt("payType", 0));
        assertEquals(6.5, info.getDouble("amount", 0), 0);
        assertEquals(2, info.getJsonArray("items").length());
        assertTrue(info.getBoolean("vip", false));
        assertNull(info.getInt("name"));
        assertEquals(9, info.getInt("name", 9));
        assertEquals(9L, info.getLong("missing", 9L));
        assertTrue(info.getBoolean("missing", true));
        assertEquals("none", info.getString("missing", "none"));
        // Text that is not JSON gives an empty map instead of an exception.
        assertEquals(0, new SDKJsonInfo("not json").getMap().size());

        JSONObject json = info.toJson();
        assertEquals(77, json.getInt("roleId"));
        assertEquals("hero", new JSONObject(info.toString()).getString("name"));
    }

    @Test
    public void appConfigAndResourcesComeFromTheManifestAndRes() {
        SDKAppConfigUtil config = SDKAppConfigUtil.getInstance();
        assertEquals("1.1", config.getVersionName());
        assertEquals(1, config.getVersionCode());
        assertEquals("YOUR_WX_APP_ID", config.getMetaDataString("WXAPPID"));
        assertEquals("", config.getMetaDataString("MISSING"));
        // The integer lookup gives -1 for PLATFORM_NAME, and a missing name in the resource
        // lookups gives 0.
        assertEquals(-1, (int) config.getMetaDataInteger("PLATFORM_NAME"));
        assertEquals(R.layout.activity_privacy, SDKResourceUtil.getLayoutId("activity_privacy"));
        assertEquals(R.id.btn_agree, SDKResourceUtil.getId("btn_agree"));
        assertEquals(0, SDKResourceUtil.getLayoutId("missing"));
    }

    @Test
    public void openUrlStartsAViewFromTheGame() {
        SDKUtil.openURL("https://docs.example/help");

        Intent opened = shadowOf(SDKAppConfigUtil.getInstance().getGameActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://docs.example/help", opened.getDataString());
    }

    @Test
    public void logIsSilentUnlessDebug() {
        // Debug is switched back on in finally so that the message after it, and later tests,
        // still log.
        SDKLog.setDebugFlag(false);
        try {
            SDKLog.e("HelpersTest", "hidden");
        } finally {
            SDKLog.setDebugFlag(true);
        }
        SDKLog.e("HelpersTest", "shown");

        // Only one line under the tag, which proves the message sent with debug off was dropped.
        assertEquals(1, ShadowLog.getLogsForTag("HelpersTest").size());
        assertEquals("shown", ShadowLog.getLogsForTag("HelpersTest").get(0).msg);
    }
}

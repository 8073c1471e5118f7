/*
 * Runs the privacy screen under Robolectric. The first start shows the text and two buttons.
 * Agreeing stores a flag, starts GameActivity and finishes the screen, and a later start reads the
 * flag and goes straight to the game without showing the content. A second test checks that the
 * two links in the text each open their own address.
 */
package com.dormevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.TextView;

import com.dormevo.sdk.activity.GameActivity;
import com.dormevo.sdk.activity.SDKPrivacyActivity;
import com.ixbevia.myxz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyScreenTest {

    @Test
    public void agreeIsStoredAndOpensTheGameOnThisAndLaterStarts() {
        SDKPrivacyActivity first = Robolectric.buildActivity(SDKPrivacyActivity.class).setup().get();
        TextView content = first.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().startsWith("感谢您下载本游戏"));
        assertEquals("拒绝", ((Button) first.findViewById(R.id.btn_refuse)).getText().toString());
        Button agree = first.findViewById(R.id.btn_agree);
        assertEquals("同意", agree.getText().toString());

        agree.performClick();

        // The agreement is kept in the privacy_save preferences under user_agree_privacy_flag,
        // which is what lets a later start skip the screen.
        assertTrue(first.getSharedPreferences("privacy_save", Context.MODE_PRIVATE).getBoolean("user_agree_privacy_flag", false));
        assertEquals(GameActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // The preferences last for the whole test, so this second activity sees the flag the first
        // one wrote.
        SDKPrivacyActivity later = Robolectric.buildActivity(SDKPrivacyActivity.class).setup().get();
        assertEquals(GameActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
        // A missing tv_content means the layout was never set, so the screen finished without
        // showing.
        assertNull(later.findViewById(R.id.tv_content));
    }

    @Test
    public void eachLinkOpensItsUrl() {
        SDKPrivacyActivity privacy = Robolectric.buildActivity(SDKPrivacyActivity.class).setup().get();
        TextView content = privacy.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The test relies on the spans coming back in text order: the privacy guide first, then
        // the service agreement.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《星辰娱乐隐私保护指引》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《星辰娱乐许可及服务协议》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());

        // Clicking a span starts an ACTION_VIEW intent from the privacy activity, with the link's
        // address as its data.
        links[0].onClick(content);
        Intent opened = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://docs.example/privacy", opened.getDataString());

        links[1].onClick(content);
        assertEquals("https://docs.example/agreement", shadowOf(privacy).getNextStartedActivity().getDataString());
    }
}

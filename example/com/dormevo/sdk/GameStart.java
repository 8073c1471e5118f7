package com.dormevo.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.dormevo.sdk.activity.GameActivity;
import com.dormevo.sdk.activity.SDKPrivacyActivity;
import com.ixbevia.myxz.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

/**
 * Does the host's part, as Unity would on a phone: Robolectric starts the app from the manifest,
 * this opens the privacy screen, agrees, opens the game screen, then passes each Unity call from
 * the file named by -Dcalls to SDKHandlePlatformMethod.platformMethodCall.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    /**
     * Shows the SDK's log lines on standard output, without the log of Bugly's debug mode and of
     * Robolectric's lifecycle monitor. Runs before the app is created.
     */
    @BeforeClass
    public static void logToStandardOutput() {
        ShadowLog.stream = new PrintStream(System.out, true) {
            @Override
            public void println(String line) {
                if (!line.matches("(?s)./(CrashReport|CrashReportInfo|LifecycleMonitor): .*")) {
                    super.println(line);
                }
            }
        };
    }

    @Test
    public void play() throws Exception {
        SDKPrivacyActivity privacy = Robolectric.buildActivity(SDKPrivacyActivity.class).setup().get();
        Button agree = privacy.findViewById(R.id.btn_agree);
        Button refuse = privacy.findViewById(R.id.btn_refuse);
        System.out.println("== privacy screen ==");
        System.out.println(((TextView) privacy.findViewById(R.id.tv_content)).getText());
        System.out.println("[" + refuse.getText() + "] [" + agree.getText() + "]");

        agree.performClick();
        Intent next = shadowOf(privacy).getNextStartedActivity();
        System.out.println("== pressed " + agree.getText() + ", opening " + next.getComponent().getClassName() + " ==");
        Robolectric.buildActivity(GameActivity.class, next).setup();

        String file = System.getProperty("calls", "example/calls.txt");
        System.out.println("== Unity calls from " + file + " ==");
        for (String call : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (call.trim().isEmpty()) {
                continue;
            }
            System.out.println("call:   " + call);
            Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
            System.out.println("return: " + SDKHandlePlatformMethod.platformMethodCall(call));
            finishWork(before);
        }
    }

    /**
     * Runs what the call posted to the main looper, waits for the worker threads it started
     * (Alipay pays on one), then runs what they posted back.
     */
    private static void finishWork(Set<Thread> before) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread)) {
                thread.join(2000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

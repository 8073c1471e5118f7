package com.dormevo.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dormevo.sdk.activity.GameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.function.Supplier;

/**
 * Plays Unity for the tests: opens GameActivity as the app does, and reads what the UnityPlayer
 * stand-in prints, which is what the game would receive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UnityHostTest {
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void openGame() {
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                printed.write(b);
                console.write(b);
            }
        }, true));
        Robolectric.buildActivity(GameActivity.class).setup();
    }

    @After
    public void restoreConsole() {
        System.setOut(console);
    }

    private static final String RECEIVED = "UnitySendMessage SdkMgr.HandlePlatformCallback: ";

    /**
     * Runs the main looper until Unity has received a message containing all the parts, then
     * returns that message.
     */
    protected String awaitUnity(String... parts) throws InterruptedException {
        return awaitMain(() -> "Unity received no message with " + String.join(", ", parts) + "; printed:\n" + printed, () -> {
            for (String line : printed.toString().split("\n")) {
                if (line.startsWith(RECEIVED) && containsAll(line, parts)) {
                    return line.substring(RECEIVED.length());
                }
            }
            return null;
        });
    }

    /**
     * Runs the main looper until found gives a value, and returns it. Worker threads such as
     * Alipay's get up to five seconds.
     */
    protected static <T> T awaitMain(Supplier<String> failure, Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = found.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(10);
        }
        fail(failure.get());
        return null;
    }

    private static boolean containsAll(String line, String[] parts) {
        for (String part : parts) {
            if (!line.contains(part)) {
                return false;
            }
        }
        return true;
    }
}

package com.sytelor.app.soorin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import ir.hadana.sr.android.R;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import site.SiteServer;

/**
 * Starts the site stand-in on the port that HOST_ADDRESS names, and waits for the app's
 * requests by running the main looper until a condition holds.
 */
public final class SiteTestSupport {

    public static SiteServer startSite() throws Exception {
        String host = RuntimeEnvironment.getApplication().getString(R.string.HOST_ADDRESS);
        // Only the port of HOST_ADDRESS is used, so it must name one explicitly; getPort returns
        // -1 otherwise.
        return SiteServer.start(Uri.parse("http://" + host).getPort());
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten-second limit for the condition to hold.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            // Idling before each check delivers posted responses; the 20 ms pause gives network
            // threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for the app");
    }
}

/*
 * Records each result as a string in arrival order. next polls for up to 10 seconds, idling
 * Robolectric's main looper so that results posted through a Handler by background requests are
 * delivered.
 */
package com.dh.platform.channel.guopan;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dh.callback.IDHSDKCallback;

import java.util.ArrayList;
import java.util.List;

/** The game's callback: keeps each result as "code,result,data". */
class GameCallback implements IDHSDKCallback {
    /**
     * Not synchronized, because results arrive either directly or through the main looper, which
     * next idles on the test's own thread.
     */
    final List<String> results = new ArrayList<>();

    @Override
    public void onDHSDKResult(int code, int result, String data) {
        results.add(code + "," + result + "," + data);
    }

    /** The next result, idling the main looper until it arrives. */
    String next() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Fails the test after 10 seconds instead of returning null.
        assertFalse("no result arrived", results.isEmpty());
        return results.remove(0);
    }
}

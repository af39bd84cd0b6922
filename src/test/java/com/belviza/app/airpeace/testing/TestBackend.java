package com.belviza.app.airpeace.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belviza.app.airpeace.stubs.backend.AirlineBackend;

import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in on loopback at the port of the app's base URL setting, once per
 * JVM, and waits for the app's requests: they run on RxJava's io threads and report back on the
 * main looper.
 */
public final class TestBackend {

    /** The port of the app's server_base_url setting. */
    public static final int PORT = 8765;
    /**
     * The running stand-in's stop action, kept JVM-wide: each Robolectric sandbox loads this class
     * anew, and all of them share the one server.
     */
    private static final String RUNNING = "airpeace.test.backend.stop";

    private TestBackend() {
    }

    public static synchronized void ensureStarted() {
        if (System.getProperties().get(RUNNING) != null) return;
        AirlineBackend backend = AirlineBackend.start(PORT);
        System.getProperties().put(RUNNING, (Runnable) backend::stop);
    }

    /** Stops the stand-in, so that a test can serve the port itself; ensureStarted starts it again. */
    public static synchronized void stop() {
        Runnable stop = (Runnable) System.getProperties().remove(RUNNING);
        if (stop != null) stop.run();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }
}

package com.example.meiyue;

import android.os.Looper;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import meiyue.backend.BackendStandIn;

import org.junit.BeforeClass;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in once for the whole run, on the port that the app's "meiyue.host" setting names
 * (set by surefire in pom.xml), and lets a test wait for the app's answers on the main looper.
 */
public abstract class AppTestBase {
    protected static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        if (backend == null) {
            URI host = URI.create(System.getProperty("meiyue.host"));
            backend = BackendStandIn.start(host.getPort(), Paths.get("stubs/backend/seed.json"));
        }
    }

    /** Runs the main looper until {@code done} holds (network answers come back from worker threads). */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

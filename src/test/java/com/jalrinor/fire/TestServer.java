package com.jalrinor.fire;

import com.jalrinor.fire.network.ServerHost;
import com.jalrinor.fire.server.FireServer;

import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the replacement server (stubs/server) once and points the app's one host setting at it. */
public final class TestServer {
    private static FireServer server;

    private TestServer() {
    }

    public static synchronized FireServer get() {
        if (server == null) {
            try {
                server = FireServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(ServerHost.PROPERTY, server.baseUrl());
        return server;
    }

    /** The app's calls are asynchronous: idles the main looper until done, for ten seconds at most. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

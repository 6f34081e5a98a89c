package com.jalrinor.fire;

import com.jalrinor.fire.network.ServerHost;
import com.jalrinor.fire.server.FireServer;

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
}

/*
 * Stands in for the app's backend server: an in-process HTTP server on localhost:18080 (the port
 * of CommonConfig.BASE_URL) answering the app's /winApi calls and its update check, from state
 * loaded fresh out of stubserver-data.json on every start(). Test-side code.
 */
package com.lorritra.stub.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Test API. Seeded users: dealer01 / 123456 (dealer), staff01 / 123456 (not a dealer); tokens
 * come from login (the HTTP login or {@link #login}) and stay valid until the next start().
 */
public final class StubServer {

    public static final int PORT = 18080;

    private static volatile State state;
    private static HttpServer server;
    private static ExecutorService executor;

    private StubServer() {
    }

    /** Starts (or restarts) the server on PORT with fresh state from the data file. */
    public static synchronized void start() throws IOException {
        stop();
        state = State.load();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress(PORT), 0);
        server.setExecutor(executor);
        register(server);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /**
     * Registers the handlers (/winApi/ and the update service under /apk/) on the given server,
     * plain or HTTPS; they answer from the current state.
     */
    public static void register(HttpServer httpServer) {
        Api api = new Api();
        httpServer.createContext("/winApi/", api);
        httpServer.createContext("/apk/", api);
    }

    static State state() {
        State s = state;
        if (s == null) {
            synchronized (StubServer.class) {
                if (state == null) {
                    state = State.load();
                }
                s = state;
            }
        }
        return s;
    }

    /** Logs a seeded user in as POST /winApi/factory/auth does; the token, or null when refused. */
    public static String login(String username, String password) {
        return state().login(username, password);
    }

    /** The latest version the update check reports (the data file says 1.0.0, the app's own). */
    public static void setLatestVersion(String version) {
        state().setLatestVersion(version);
    }

    /** How many update checks (/apk/UpdateService.ashx) were answered since start(). */
    public static int versionChecks() {
        return state().versionChecks();
    }

    /** Codes recorded by uploads for a bill id (bills in, stock counts) or a no-bill uploadRemarkNo. */
    public static List<String> recordedCodes(String billIdOrUploadRemarkNo) {
        return state().recordedCodes(billIdOrUploadRemarkNo);
    }

    /** isConfirm (0/1) of the bill in or stock-count bill with this bill code; -1 if none. */
    public static int billIsConfirm(String billCode) {
        return state().isConfirm(billCode);
    }

    /** A user's saved menu (comma-joined names). */
    public static String savedMenu(String username) {
        return state().menu(username);
    }

    /** A user's saved privacy choice. */
    public static boolean savedPrivacy(String username) {
        return state().privacy(username);
    }

    /** The upload logs, newest first. */
    public static List<UploadLog> uploadLogs() {
        return state().logs();
    }
}

/*
 * Collects report events and posts them as a form-encoded body to a report endpoint on a
 * two-thread pool. Events passed with immediate set are copied and sent at once through a d task;
 * the rest go into the shared queue E, which keeps only the newest 200. flush submits an e task to
 * the pool, and access$7200 drains the queue under its lock and sends it. Sending converts each
 * event to JSON, wraps the array with a key id, and POSTs it once; failures at any stage are only
 * logged and the events are not retried.
 */
package com.tencent.mm.opensdk.a;

import com.jalrinor.fire.network.ServerHost;
import com.tencent.mm.opensdk.utils.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class b implements a {
    /**
     * Guarded by synchronizing on the list itself; index 0 holds the oldest queued event.
     */
    final List<f> E = new ArrayList<f>();
    /**
     * Two worker threads, created by the thread factory c, which is given this reporter.
     */
    private final ExecutorService D = Executors.newFixedThreadPool(
            2,
            new c(this));

    b() {
    }

    @Override
    public final void flush() {
        try {
            // If the pool rejects the task or anything else fails, the flush is logged and
            // dropped.
            D.execute(new e(this));
        } catch (Throwable error) {
            Log.w("MicroMsg.SDK.PayReport", "flush drop: " + error.getMessage());
        }
    }

    @Override
    public final void a(List<f> events, boolean immediate) {
        // Null or empty input is ignored, so no empty request is ever posted.
        if (events == null || events.isEmpty()) return;
        try {
            if (immediate) {
                // The copy is what the task sends, so the caller's list is not read again on the
                // worker thread.
                ArrayList<f> copy = new ArrayList<f>(events);
                D.execute(new d(this, copy));
                return;
            }
            synchronized (E) {
                // Trims from the front, so the oldest are lost: 195 queued plus 10 new gives 205,
                // and the first 5 are removed.
                E.addAll(events);
                while (E.size() > 200) E.remove(0);
            }
        } catch (Throwable error) {
            Log.w("MicroMsg.SDK.PayReport", "report drop: " + error.getMessage());
        }
    }

    // Sends and clears all events queued so far
    static void access$7200(b reporter) {
        // The batch is copied and the queue cleared under the lock, then sent outside it, so
        // callers adding events are not blocked during the network call.
        ArrayList<f> batch;
        synchronized (reporter.E) {
            if (reporter.E.isEmpty()) return;
            batch = new ArrayList<f>(reporter.E);
            reporter.E.clear();
        }
        a(batch);
    }

    /**
     * Entry point for d tasks that send an immediate batch.
     */
    static void access$10000(List<f> events) {
        a(events);
    }

    /**
     * Stops quietly if either the JSON or the body cannot be built; the send result is not used.
     */
    private static void a(List<f> events) {
        String eventsJson = b(events);
        if (eventsJson == null) return;
        String body = b(eventsJson);
        if (body == null) return;
        c(body);
    }

    /**
     * Null events and events whose JSON is null are skipped; if none remain, null is returned and
     * nothing is sent.
     */
    private static String b(List<f> events) {
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < events.size(); i++) {
                f event = events.get(i);
                if (event == null) continue;
                JSONObject json = event.b();
                if (json != null) array.put(json);
            }
            if (array.length() == 0) return null;
            return array.toString();
        } catch (Throwable error) {
            Log.w("MicroMsg.SDK.PayReport", "buildEventsJson fail: " + error.getMessage());
            return null;
        }
    }

    private static String b(String eventsJson) {
        try {
            StringBuilder body = new StringBuilder();
            // Body has the form keyid=...&events=..., with both values URL-encoded as UTF-8.
            body.append("keyid=").append(URLEncoder.encode("REPORT_KEY_ID_PLACEHOLDER", "UTF-8"));
            body.append("&events=").append(URLEncoder.encode(eventsJson, "UTF-8"));
            return body.toString();
        } catch (Throwable error) {
            Log.w("MicroMsg.SDK.PayReport", "buildBody fail: " + error.getMessage());
            return null;
        }
    }

    /**
     * Returns true only for a 2xx response; any exception is logged and returns false.
     */
    private static boolean c(String body) {
        HttpURLConnection connection = null;
        OutputStream output = null;
        try {
            connection = (HttpURLConnection) new URL(ServerHost.url("https://log.wechatpay.cn/mmpayendpointreport/opensdkreport")).openConnection();
            connection.setRequestMethod("POST");
            // Connecting and reading each give up after 5 seconds.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            byte[] bytes = body.getBytes("UTF-8");
            // Length is the UTF-8 byte count, which differs from the character count for non-ASCII
            // text.
            connection.setRequestProperty("Content-Length", String.valueOf(bytes.length));
            output = connection.getOutputStream();
            output.write(bytes);
            output.flush();

            int code = connection.getResponseCode();
            boolean ok = code >= 200 && code < 300;
            // The response, or the error stream for non-2xx codes, is read to the end and closed
            // before disconnecting.
            a(ok ? connection.getInputStream() : connection.getErrorStream());
            if (!ok) Log.w("MicroMsg.SDK.PayReport", "report http code=" + code);
            return ok;
        } catch (IOException error) {
            Log.w("MicroMsg.SDK.PayReport", "report io ex: " + error.getMessage());
            return false;
        } catch (Throwable error) {
            Log.w("MicroMsg.SDK.PayReport", "report ex: " + error.getMessage());
            return false;
        } finally {
            // Both the stream and the connection are released even after a failure, and errors
            // while closing are swallowed.
            if (output != null) {
                try {
                    output.close();
                } catch (Throwable ignored) {
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Reads and discards the stream in 512-byte chunks, ignores read errors, and always closes it.
     */
    private static void a(InputStream input) {
        if (input == null) return;
        try {
            byte[] buffer = new byte[512];
            while (input.read(buffer) != -1) {
            }
        } catch (Throwable ignored) {
        } finally {
            try {
                input.close();
            } catch (Throwable ignored) {
            }
        }
    }
}

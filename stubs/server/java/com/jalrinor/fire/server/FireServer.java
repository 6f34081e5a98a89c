// Stand-in for the app's servers: one small HTTP/1.1 server (JDK sockets, JSON by fastjson) answering
// what the app calls on the service backend (/app/*), the forest-java backend (/forest-java/app/*),
// the customer-service API (/csr/*), the pay service (/csr/coupon/pay), Amap (/v3/place/text),
// Tianditu (/v2/search), Mapbox Tilequery (/v4/.../tilequery) and the WeChat pay report. It keeps
// its own in-memory store. The app is pointed at it by the system property fire.server
// (com.jalrinor.fire.network.ServerHost), e.g. -Dfire.server=http://127.0.0.1:18080. SMS codes are
// written to stdout; orders stay unpaid unless a test calls markPaid. The request line is parsed
// here rather than by com.sun.net.httpserver, which refuses the raw braces OkHttp leaves in
// Tianditu's postStr query.
package com.jalrinor.fire.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FireServer {

    /** One request as the handlers see it. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> form;
        /** header name (any case) -> value. */
        final Map<String, String> headers;
        final String body;
        final Object json;
        /** This server's address as the client named it (the Host header), e.g. "http://127.0.0.1:18080". */
        String base;

        Req(String method, String path, Map<String, String> query, Map<String, String> form, Map<String, String> headers, String body, Object json) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.headers = headers;
            this.body = body;
            this.json = json;
        }

        JSONObject obj() {
            return json instanceof JSONObject ? (JSONObject) json : new JSONObject();
        }

        JSONArray arr() {
            return json instanceof JSONArray ? (JSONArray) json : new JSONArray();
        }

        /** A parameter from the query, then the JSON body, then a form body. */
        String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (json instanceof JSONObject && ((JSONObject) json).containsKey(name)) return ((JSONObject) json).getString(name);
            return form.get(name);
        }

        int intParam(String name, int fallback) {
            String v = param(name);
            if (v == null || v.trim().isEmpty()) return fallback;
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** A reply of raw bytes (an image, a download) rather than JSON. */
    static final class Bytes {
        final String type;
        final byte[] data;

        Bytes(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    interface Route {
        Object handle(Req req);
    }

    /** Thrown by a handler to answer with the given reply at once. */
    static final class Reply extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final transient Object body;

        Reply(Object body) {
            super(null, null, false, false);
            this.body = body;
        }
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    private final Store store = new Store();
    private final ServerSocket socket;
    private final ExecutorService pool;
    private volatile boolean running = true;

    private FireServer(int port) throws IOException {
        new ServiceApi(store).register(this);
        new ForestApi(store).register(this);
        new CsrAgentApi(store).register(this);
        new WebApis(store).register(this);
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "fire-server");
            t.setDaemon(true);
            return t;
        });
    }

    /** Starts a server on 127.0.0.1 at the port (0 picks a free one). */
    public static FireServer start(int port) throws IOException {
        FireServer server = new FireServer(port);
        server.pool.execute(server::acceptLoop);
        log("listening on " + server.baseUrl());
        return server;
    }

    public void stop() {
        running = false;
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        pool.shutdownNow();
        log("stopped");
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** The value for the app's setting fire.server, e.g. "http://127.0.0.1:18080". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The last SMS sign-in code sent to the phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store.lock) {
            return store.lastSms.get(phone);
        }
    }

    /**
     * Offers this version to the app's update check (download address app/download/fire-VERSION.apk)
     * and returns the version offered before.
     */
    public String offerVersion(String version) {
        synchronized (store.lock) {
            String before = store.versionInfo.getString("version");
            store.versionInfo.put("version", version);
            store.versionInfo.put("url", "app/download/fire-" + version + ".apk");
            return before;
        }
    }

    /**
     * Marks an order (membership order or chat coupon) paid, as the payment provider's notice would,
     * and grants its membership to the payer. False when no unpaid order has that number.
     */
    public boolean markPaid(String orderNumber) {
        synchronized (store.lock) {
            Store.Order order = store.orders.get(orderNumber);
            if (order == null || order.paid) return false;
            Store.Account payer = order.phone == null ? null : store.accounts.get(order.phone);
            if (payer == null && "coupon".equals(order.kind)) {
                Store.Group group = store.groups.get(order.groupId);
                payer = group == null ? null : store.accounts.get(group.phone);
            }
            order.paid = true;
            Store.Membership m = store.membership(order.mpId);
            if (payer != null && m != null) store.grant(payer, m);
            log("order " + orderNumber + " marked paid");
            return true;
        }
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    void routePrefix(String prefix, Route route) {
        prefixRoutes.put(prefix, route);
    }

    static void log(String text) {
        System.out.println("[fire-server] " + text);
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket client = socket.accept();
                pool.execute(() -> serve(client));
            } catch (IOException e) {
                if (running) e.printStackTrace(System.out);
            } catch (RuntimeException e) {
                // pool shut down while accepting
                return;
            }
        }
    }

    /** One request per connection: read it, answer it, close. */
    private void serve(Socket client) {
        try (Socket c = client) {
            c.setSoTimeout(30_000);
            InputStream in = new BufferedInputStream(c.getInputStream());
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) return;
            String[] parts = requestLine.split(" ");
            if (parts.length < 2) return;
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
            byte[] body = readBody(in, headers);
            String method = parts[0];
            int status = 200;
            Object reply;
            try {
                Req req = request(method, parts[1], headers, new String(body, StandardCharsets.UTF_8));
                req.base = headers.containsKey("Host") ? "http://" + headers.get("Host") : baseUrl();
                log(req.method + " " + req.path);
                Route route = routes.get(req.path);
                if (route == null) {
                    for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                        if (req.path.startsWith(e.getKey())) {
                            route = e.getValue();
                            break;
                        }
                    }
                }
                if (route == null) {
                    status = 404;
                    JSONObject nf = new JSONObject(true);
                    nf.put("code", 404);
                    nf.put("msg", "not found: " + req.path);
                    reply = nf;
                } else {
                    try {
                        reply = route.handle(req);
                    } catch (Reply r) {
                        reply = r.body;
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
                status = 500;
                JSONObject err = new JSONObject(true);
                err.put("code", 500);
                err.put("msg", String.valueOf(e.getMessage()));
                reply = err;
            }
            // the same object may sit in two places of a reply (user_info), so no "$ref" links
            String text = reply instanceof String ? (String) reply : reply instanceof Bytes ? "" : JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect);
            byte[] out = reply instanceof Bytes ? ((Bytes) reply).data : text.getBytes(StandardCharsets.UTF_8);
            String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : status == 404 ? " Not Found" : " Internal Server Error") + "\r\n"
                    + "Content-Type: " + (reply instanceof Bytes ? ((Bytes) reply).type : "application/json; charset=utf-8") + "\r\n"
                    + "Content-Length: " + out.length + "\r\n"
                    + "Connection: close\r\n\r\n";
            OutputStream os = c.getOutputStream();
            os.write(head.getBytes(StandardCharsets.ISO_8859_1));
            if (!"HEAD".equals(method)) os.write(out);
            os.flush();
        } catch (IOException e) {
            // the client went away
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') break;
            if (b != '\r') buf.write(b);
        }
        if (b == -1 && buf.size() == 0) return null;
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        String length = headers.get("Content-Length");
        if (length != null) {
            readFully(in, buf, Integer.parseInt(length.trim()));
        } else if ("chunked".equalsIgnoreCase(headers.get("Transfer-Encoding"))) {
            while (true) {
                String size = readLine(in);
                if (size == null) break;
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    while (true) {
                        String trailer = readLine(in);
                        if (trailer == null || trailer.isEmpty()) break;
                    }
                    break;
                }
                readFully(in, buf, n);
                readLine(in);
            }
        }
        return buf.toByteArray();
    }

    private static void readFully(InputStream in, ByteArrayOutputStream buf, int n) throws IOException {
        byte[] b = new byte[4096];
        while (n > 0) {
            int r = in.read(b, 0, Math.min(b.length, n));
            if (r < 0) break;
            buf.write(b, 0, r);
            n -= r;
        }
    }

    private static Req request(String method, String target, Map<String, String> headers, String body) {
        int scheme = target.indexOf("://");
        if (scheme >= 0) {
            int slash = target.indexOf('/', scheme + 3);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        int q = target.indexOf('?');
        String rawPath = q < 0 ? target : target.substring(0, q);
        String path = decode(rawPath, false).replaceAll("/{2,}", "/");
        Map<String, String> query = pairs(q < 0 ? null : target.substring(q + 1), false);
        Object json = null;
        Map<String, String> form = new LinkedHashMap<>();
        String trimmed = body.trim();
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            try {
                json = JSON.parse(trimmed);
            } catch (RuntimeException ignored) {
                // not JSON after all
            }
        } else if (!trimmed.isEmpty()) {
            form = pairs(trimmed, true);
        }
        return new Req(method, path, query, form, headers, body, json);
    }

    private static Map<String, String> pairs(String raw, boolean plusIsSpace) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(k, plusIsSpace), decode(v, plusIsSpace));
        }
        return map;
    }

    /** Form bodies write a space as '+'; paths and OkHttp's queries keep '+' as it is. */
    private static String decode(String s, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** A page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int limit) {
        if (limit <= 0) limit = all.size();
        int from = Math.max(0, (Math.max(1, page) - 1) * limit);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** Runs the server until the process ends: java ... FireServer [port] (default 18080). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        FireServer server = start(port);
        log("start the app with -D" + "fire.server=" + server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}

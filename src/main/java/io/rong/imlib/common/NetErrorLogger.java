package io.rong.imlib.common;

import android.content.Context;
import android.text.TextUtils;

import io.rong.common.fwlog.FwLog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * L-NET-ERR-E net-error logger.
 *
 * <p>On every call, it:
 *
 * <ol>
 *   <li>Infers {@code httpCode} (default {@code -1} if the connection is null).
 *   <li>Delegates to {@link NetErrorMapper} to compute {@code fail_class} + unified error code.
 *   <li>Schedules an asynchronous single-line fw log via {@link FwLog#write}, enriched with
 *       diagnose fields from {@link NetDiagnoseProbe}.
 * </ol>
 *
 * <p><b>Thread-safety</b>: safe to call from any thread; the actual fw write runs on a single
 * daemon thread ({@link #LOG_EXECUTOR}) to keep the calling path cheap.
 */
public class NetErrorLogger {

    /** Single-thread daemon executor for fw writes (keep main request latency low). */
    private static final ExecutorService LOG_EXECUTOR =
            Executors.newSingleThreadExecutor(
                    new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            Thread t = new Thread(r, "rc_net_diagnose");
                            // Daemon, so this thread never keeps the process alive. With one
                            // thread, lines are written in call order, and a slow DNS probe delays
                            // every line queued behind it.
                            t.setDaemon(true);
                            return t;
                        }
                    });

    /**
     * Record a network error and return the unified error code so the caller can drive its
     * existing error callback path.
     *
     * @param context Android context for {@link NetUtils#isNetWorkAvailable}; may be null.
     * @param reqTypeOrNull short identifier of the request site. May be null — emitted as empty
     *     string.
     * @param urlOrNull request URL. May be null.
     * @param throwableOrNull exception thrown during the request; may be null.
     * @param connOrNull {@link HttpURLConnection} used; httpCode is read from it. May be null.
     * @return the mapped error code value.
     */
    public static int logError(
            Context context,
            String reqTypeOrNull,
            String urlOrNull,
            Throwable throwableOrNull,
            HttpURLConnection connOrNull) {
        return logError(context, reqTypeOrNull, urlOrNull, throwableOrNull, connOrNull, null);
    }

    public static int logError(
            Context context,
            String reqTypeOrNull,
            String urlOrNull,
            Throwable throwableOrNull,
            HttpURLConnection connOrNull,
            java.util.Map<String, String> tokenParams) {
        // -1 when there is no connection, so hasResponse is false and getFailClass may report
        // no_network.
        final int httpCode = (connOrNull != null) ? NetUtils.getResponseCode(connOrNull) : -1;
        final String failClass = getFailClass(context, throwableOrNull, httpCode);
        final int errorCode = NetErrorMapper.map(failClass, httpCode).getValue();
        // A positive http code means the connection was established and a status was received.
        final boolean hasResponse = httpCode > 0;
        // Copied before queuing so later changes to the caller's map cannot alter the async write;
        // an empty map becomes null.
        final java.util.Map<String, String> extraParams =
                (tokenParams != null && !tokenParams.isEmpty())
                        ? new java.util.HashMap<String, String>(tokenParams)
                        : null;

        // Snapshot inputs into final locals for the anonymous class.
        final String reqTypeFinal = reqTypeOrNull;
        final String urlFinal = urlOrNull;
        final Throwable throwableFinal = throwableOrNull;
        final int httpCodeFinal = httpCode;
        final int errorCodeFinal = errorCode;
        final String failClassFinal = failClass;
        final boolean hasResponseFinal = hasResponse;
        final java.util.Map<String, String> extraParamsCopy = extraParams;
        final Context appCtx = (context != null) ? context.getApplicationContext() : null;

        // Enqueue the async fw write; the application context is captured so the diagnose
        // collectors do not hold on to the caller's context instance.
        LOG_EXECUTOR.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        writeErrorLog(
                                appCtx, reqTypeFinal, urlFinal, throwableFinal,
                                httpCodeFinal, errorCodeFinal, failClassFinal,
                                hasResponseFinal, extraParamsCopy);
                    }
                });

        // Returned at once; the log line is written later on LOG_EXECUTOR and may not exist yet
        // when the caller handles this code.
        return errorCode;
    }

    /**
     * Internal: async worker that writes one fw line.
     *
     * <p>The schema lists the core fields, followed by the diagnose fields, followed by the keys of
     * any extra params; the args list follows the same order.
     */
    private static void writeErrorLog(
            Context context,
            String reqType,
            String url,
            Throwable throwable,
            int httpCode,
            int errorCode,
            String failClass,
            boolean hasResponse,
            java.util.Map<String, String> tokenParams) {
        // With no throwable, this column reads "RCHttpException".
        final String exceptionClass =
                throwable != null ? throwable.getClass().getSimpleName() : "RCHttpException";
        final String errMsg = (throwable != null && throwable.getMessage() != null)
                ? throwable.getMessage()
                : "";

        // Runs blocking DNS and network queries. This is acceptable only because it executes on
        // LOG_EXECUTOR, off the caller's thread.
        NetDiagnoseProbe.DiagnoseInfo diag = collectDiagnose(
                context, url, throwable, hasResponse);

        // Fifteen fixed columns. argsList must add exactly one value per column in this order, or
        // values shift under the wrong names.
        StringBuilder schema = new StringBuilder(
                "req_type|fail_class|code|raw_code|err_msg|http_status|url|"
                        + "dns_domain|dns_ok|dns_ips|dns_cost_ms|dns_servers|dns_err|"
                        + "client_public_ip|timeout_phase");

        // Capacity 20 covers the 15 fixed fields plus a few extra params; the list grows beyond
        // that.
        java.util.List<Object> argsList = new java.util.ArrayList<Object>(20);
        argsList.add(reqType != null ? reqType : "");
        argsList.add(failClass);
        argsList.add(errorCode);
        argsList.add(exceptionClass);
        argsList.add(errMsg);
        argsList.add(httpCode);
        argsList.add(url != null ? url : "");
        // Diagnose fields; defaults are used when collection failed.
        argsList.add(diag != null && !TextUtils.isEmpty(diag.dnsDomain) ? diag.dnsDomain : "");
        argsList.add(diag != null && diag.dnsOk ? "1" : "0");
        argsList.add(diag != null ? diag.dnsIps : "");
        // "-1" matches the DiagnoseInfo default for an unmeasured cost.
        argsList.add(diag != null ? String.valueOf(diag.dnsCostMs) : "-1");
        argsList.add(diag != null ? diag.dnsServers : "");
        argsList.add(diag != null ? diag.dnsErr : "");
        argsList.add(diag != null ? diag.clientPublicIp : "");
        argsList.add(diag != null ? diag.timeoutPhase : "");

        if (tokenParams != null && !tokenParams.isEmpty()) {
            // Each key and its value are appended in the same iteration, so they stay paired
            // whatever order the HashMap yields.
            for (java.util.Map.Entry<String, String> e : tokenParams.entrySet()) {
                schema.append("|").append(e.getKey());
                argsList.add(e.getValue());
            }
        }

        FwLog.write(2, 0, "L-NET-ERR-E", schema.toString(),
                argsList.toArray());
    }

    // -------------------------------------------------------------------------
    // failure class inference
    // -------------------------------------------------------------------------

    /**
     * Derive the fw {@code fail_class} string from the throwable + httpCode.
     *
     * <p>Returns {@code no_network} when no HTTP status was received and the network is
     * unavailable; otherwise delegates to {@link NetErrorMapper#getFailClass}.
     */
    static String getFailClass(
            Context context, Throwable throwable, int httpCode) {
        // httpCode <= 0 covers the -1 used when there was no connection. Once a status has
        // arrived, network state is not consulted.
        if (httpCode <= 0 && isNetworkUnavailable(context)) {
            return "no_network";
        }
        return NetErrorMapper.getFailClass(throwable, httpCode);
    }

    private static boolean isNetworkUnavailable(Context context) {
        if (context == null) {
            // Cannot probe; treat as unknown, not definitively "no_network".
            return false;
        }
        // A failing availability check is treated like a null context: not no_network.
        try {
            return !NetUtils.isNetWorkAvailable(context);
        } catch (Exception ignored) {
            return false;
        }
    }

    // -------------------------------------------------------------------------
    // diagnose field collection
    // -------------------------------------------------------------------------

    /**
     * Collect the diagnose fields for the request host. Any failure yields an empty
     * {@link NetDiagnoseProbe.DiagnoseInfo}.
     */
    private static NetDiagnoseProbe.DiagnoseInfo collectDiagnose(
            Context context,
            String url,
            Throwable throwable,
            boolean hasResponse) {
        try {
            // Any exception, including one from the probe, yields an empty info, so writeErrorLog
            // still writes its line.
            String host = extractHost(url);
            if (TextUtils.isEmpty(host)) {
                return new NetDiagnoseProbe.DiagnoseInfo();
            }
            NetDiagnoseProbe.DiagnoseInfo d =
                    NetDiagnoseProbe.collectDiagnose(context, host, throwable, hasResponse);
            // An empty DiagnoseInfo has dnsOk false and dnsCostMs -1, so the line shows "0" and
            // "-1".
            return d == null ? new NetDiagnoseProbe.DiagnoseInfo() : d;
        } catch (Exception ignored) {
            return new NetDiagnoseProbe.DiagnoseInfo();
        }
    }

    /** Extract the host from a URL; a string without a scheme or an unparsable URL is returned as is. */
    private static String extractHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // URL would reject a string without a scheme, so it is taken as the host unchanged.
        if (!url.contains("://")) {
            return url;
        }
        try {
            return new URL(url).getHost();
        } catch (Exception e) {
            return url;
        }
    }
}

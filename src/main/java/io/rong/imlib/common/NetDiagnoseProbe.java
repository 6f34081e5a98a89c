package io.rong.imlib.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;
import android.text.TextUtils;

import io.rong.common.RLog;
import io.rong.imlib.navigation.NavigationCacheHelper;

import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

/**
 * Network diagnose probe.
 *
 * <p>Produces snapshot-style diagnose fields that explain why a request failed, complementing
 * {@link NetErrorLogger} which records what failed. It collects:
 *
 * <ul>
 *   <li>DNS resolution result for the failing host.
 *   <li>Active network DNS server list.
 *   <li>Client public egress IP (only if previously cached by the navigation layer).
 *   <li>Timeout phase classification from the exception.
 * </ul>
 *
 * <p>All methods are static and hold no instance state.
 */
public class NetDiagnoseProbe {

    private static final String TAG = "NetDiagnoseProbe";

    /** Aggregated diagnose snapshot. Fields not applicable are empty / -1. */
    public static class DiagnoseInfo {
        /** Target host. Empty if not applicable. */
        public String dnsDomain;

        /** True if {@code InetAddress.getAllByName} succeeded. */
        public boolean dnsOk;

        /** Comma-separated resolved IPs. Empty on failure. */
        public String dnsIps = "";

        /** Resolution time in ms. -1 if not measured. */
        public long dnsCostMs = -1L;

        /** Bracketed comma-separated DNS server list, or empty. */
        public String dnsServers = "";

        /** Error message on resolution failure. Empty if success. */
        public String dnsErr = "";

        /** Client public IP cached by {@link NavigationCacheHelper}. Empty if not cached. */
        public String clientPublicIp = "";

        /** "connect" / "read" / "" (non-timeout errors). */
        public String timeoutPhase = "";

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(dnsDomain)) {
                sb.append("dns_domain=").append(dnsDomain).append(" ");
            }
            sb.append("dns_ok=").append(dnsOk ? "1" : "0").append(" ");
            sb.append("dns_ips=").append(dnsIps).append(" ");
            if (dnsCostMs >= 0) {
                sb.append("dns_cost_ms=").append(dnsCostMs).append(" ");
            }
            if (!TextUtils.isEmpty(dnsServers)) {
                sb.append("dns_servers=").append(dnsServers).append(" ");
            }
            if (!TextUtils.isEmpty(dnsErr)) {
                sb.append("dns_err=\"").append(dnsErr).append("\" ");
            }
            if (!TextUtils.isEmpty(clientPublicIp)) {
                sb.append("client_public_ip=").append(clientPublicIp).append(" ");
            }
            if (!TextUtils.isEmpty(timeoutPhase)) {
                sb.append("timeout_phase=").append(timeoutPhase).append(" ");
            }
            return sb.toString().trim();
        }
    }

    // --- DNS resolution of host ---------------------------------------------

    /**
     * Synchronously resolve a host with timing. Blocks on the DNS lookup.
     *
     * <p>On a null or empty host, returns dns_ok=false with an error message and zero cost.
     *
     * @param host target host; may be null or empty.
     */
    public static DiagnoseInfo resolveDns(String host) {
        DiagnoseInfo info = new DiagnoseInfo();
        // Set before the empty check, so a null host stays null and toString omits dns_domain.
        info.dnsDomain = host;

        if (TextUtils.isEmpty(host)) {
            info.dnsOk = false;
            info.dnsErr = "host is null or empty";
            // Zero rather than -1, so dns_cost_ms still appears in toString for this case.
            info.dnsCostMs = 0L;
            return info;
        }

        long t0 = System.currentTimeMillis();
        try {
            // Blocks until the resolver answers; NetErrorLogger calls this from its log thread,
            // not the caller's.
            InetAddress[] addrs = InetAddress.getAllByName(host);
            info.dnsOk = true;
            StringBuilder ips = new StringBuilder();
            for (int i = 0; i < addrs.length; i++) {
                if (i > 0) {
                    ips.append(",");
                }
                ips.append(addrs[i].getHostAddress());
            }
            info.dnsIps = ips.toString();
        } catch (UnknownHostException e) {
            info.dnsOk = false;
            info.dnsErr = e.getMessage() != null ? e.getMessage() : "Unknown";
        } catch (Exception e) {
            info.dnsOk = false;
            info.dnsErr = e.getClass().getSimpleName();
        } finally {
            // Runs on success and on both failure paths, so the cost is always the measured
            // wall-clock time, e.g. 120 for a 120 ms lookup.
            info.dnsCostMs = System.currentTimeMillis() - t0;
        }
        return info;
    }

    // --- active network DNS server list -------------------------------------

    /**
     * Retrieve the DNS server list for the active network, formatted as a bracketed comma list.
     *
     * <p>Requires API &gt;= 23 ({@link LinkProperties#getDnsServers()}). Returns empty on older
     * APIs or on any query failure.
     *
     * @param context application context; may be null (returns empty).
     */
    public static String getDnsServers(Context context) {
        if (context == null) {
            return "";
        }
        // getActiveNetwork needs API 23; older devices get an empty string.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return "";
        }
        // Any exception, including a missing permission, yields "" so the probe never fails the
        // log write.
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return "";
            }
            Network active = cm.getActiveNetwork();
            LinkProperties lp = cm.getLinkProperties(active);
            if (lp == null) {
                return "";
            }
            List<InetAddress> servers = lp.getDnsServers();
            if (servers == null || servers.isEmpty()) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            for (int i = 0; i < servers.size(); i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(servers.get(i).getHostAddress());
            }
            sb.append("]");
            return sb.toString();
        } catch (Exception e) {
            RLog.w(TAG, "getDnsServers failed: " + e.getMessage());
            return "";
        }
    }

    // --- client public IP (cache-only) --------------------------------------

    /**
     * Read the cached client public egress IP from {@link NavigationCacheHelper#getClientIp}.
     *
     * <p>Does not trigger a fresh IP collection. If no cache exists, returns an empty string.
     *
     * @param context application context; may be null.
     */
    public static String getClientPublicIp(Context context) {
        // Reads only the cache; an exception or a null result becomes an empty string.
        try {
            String ip = NavigationCacheHelper.getClientIp(context);
            return ip != null ? ip : "";
        } catch (Exception e) {
            return "";
        }
    }

    // --- timeout phase analysis ---------------------------------------------

    /**
     * Classify a {@link SocketTimeoutException} as "connect" or "read" based on the exception
     * message and whether the server had responded before the failure.
     *
     * <p>Heuristics (in priority order):
     *
     * <ol>
     *   <li>{@code hasResponse=true} → "read".
     *   <li>Message contains "connect" → "connect".
     *   <li>Message contains "read" or "timeout" → "read".
     *   <li>Otherwise "" (unclassified).
     * </ol>
     *
     * @param e the timeout exception.
     * @param hasResponse whether server responded before failure.
     * @return "connect", "read", or "".
     */
    public static String analyzeTimeoutPhase(SocketTimeoutException e, boolean hasResponse) {
        // A received response means the connection was already up, so the timeout can only be on
        // read.
        if (hasResponse) {
            return "read";
        }
        // e must be non-null here; collectDiagnose passes it only after an instanceof check.
        String msg = e.getMessage();
        if (msg != null) {
            String lower = msg.toLowerCase();
            // Checked before "read" and "timeout": a message containing both "connect" and
            // "timeout" must classify as connect, and reversing the checks would label it read.
            if (lower.contains("connect")) {
                return "connect";
            }
            if (lower.contains("read") || lower.contains("timeout")) {
                return "read";
            }
        }
        return "";
    }

    // --- Aggregate entry point (called by NetErrorLogger) -------------------

    /**
     * Collect all available diagnose info for an error log entry.
     *
     * @param context application context (for DNS server query + cached client IP).
     * @param host target host to resolve.
     * @param throwable exception from the request (used to derive the timeout phase).
     * @param hasResponse true if any HTTP response was received before failure.
     */
    public static DiagnoseInfo collectDiagnose(
            Context context,
            String host,
            Throwable throwable,
            boolean hasResponse) {
        // DNS resolution + server list (available independent of throwable).
        DiagnoseInfo info = resolveDns(host);
        // Context-based fields are filled even when resolution failed.
        info.dnsServers = getDnsServers(context);

        // Client public ip.
        info.clientPublicIp = getClientPublicIp(context);

        // Timeout phase (only populated for SocketTimeoutException).
        if (throwable instanceof SocketTimeoutException) {
            info.timeoutPhase = analyzeTimeoutPhase((SocketTimeoutException) throwable, hasResponse);
        }
        return info;
    }
}

// Stand-in for RongCloud's IM SDK (IMLib internal): maps a network failure to a class name and an error code.
package io.rong.imlib.common;

import io.rong.imlib.IRongCoreEnum;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class NetErrorMapper {
    private NetErrorMapper() {}

    public static IRongCoreEnum.CoreErrorCode map(String failClass, int httpCode) {
        if ("no_network".equals(failClass)) return IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE;
        if ("timeout".equals(failClass)) return IRongCoreEnum.CoreErrorCode.RC_NET_TIMEOUT;
        if ("dns".equals(failClass)) return IRongCoreEnum.CoreErrorCode.RC_DNS_ERROR;
        if (httpCode >= 400) return IRongCoreEnum.CoreErrorCode.RC_HTTP_ERROR;
        return IRongCoreEnum.CoreErrorCode.UNKNOWN;
    }

    public static String getFailClass(Throwable throwable, int httpCode) {
        if (throwable instanceof SocketTimeoutException) return "timeout";
        if (throwable instanceof UnknownHostException) return "dns";
        if (httpCode >= 400) return "http";
        if (throwable != null) return "io";
        return "unknown";
    }
}

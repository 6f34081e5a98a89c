// Stand-in for RongCloud's push SDK: the push cache. No token is ever fetched, so it holds only the config
// handed to RongPushClient.
package io.rong.push.common;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.TokenBean;
import io.rong.push.pushconfig.PushConfig;

import java.util.Collections;
import java.util.List;

public final class PushCacheHelper {
    private static final PushCacheHelper INSTANCE = new PushCacheHelper();

    private PushCacheHelper() {}

    public static PushCacheHelper getInstance() { return INSTANCE; }

    /**
     * This stub always returns an empty list, while RongCloud's helper returns the push tokens it
     * has cached.
     */
    public List<TokenBean> getToken(Context context) { return Collections.emptyList(); }

    public String getReportedPushSdkVersion(Context context) { return ""; }

    public PushType getConfigPushType(Context context) { return null; }

    public boolean isConfigDone(Context context) { return RongPushClient.getPushConfig() != null; }

    public String getCachedEnablePushTypes(Context context) {
        PushConfig config = RongPushClient.getPushConfig();
        if (config == null) return "";
        StringBuilder sb = new StringBuilder();
        for (PushType t : config.getEnabledPushTypes()) {
            if (sb.length() > 0) sb.append('|');
            sb.append(t.getName());
        }
        return sb.toString();
    }

    public String getRegisterType(Context context) { return ""; }

    public String getTokenServer(Context context) { return ""; }

    public String getCachedDeviceId(Context context) { return ""; }

    public PushConfig getPushConfig(Context context) { return RongPushClient.getPushConfig(); }

    public String getCachedTokenInfo(Context context) { return ""; }
}

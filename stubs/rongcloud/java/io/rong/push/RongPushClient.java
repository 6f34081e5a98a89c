// Stand-in for RongCloud's push client: keeps the push config it is given; no push token is ever fetched.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public final class RongPushClient {
    private static volatile PushConfig pushConfig;

    private RongPushClient() {}

    public static void setPushConfig(PushConfig config) { pushConfig = config; }

    public static PushConfig getPushConfig() { return pushConfig; }
}

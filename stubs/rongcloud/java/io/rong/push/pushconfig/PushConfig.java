// Stand-in for RongCloud's push SDK: which vendor channels are enabled, with their app keys.
package io.rong.push.pushconfig;

import io.rong.push.PushType;

import java.util.ArrayList;
import java.util.List;

public class PushConfig {
    private final List<PushType> enabledPushTypes;
    private final String miAppId;
    private final String miAppKey;
    private final String oppoAppKey;
    private final String oppoAppSecret;

    private PushConfig(Builder b) {
        enabledPushTypes = new ArrayList<>(b.types);
        miAppId = b.miAppId;
        miAppKey = b.miAppKey;
        oppoAppKey = b.oppoAppKey;
        oppoAppSecret = b.oppoAppSecret;
    }

    public List<PushType> getEnabledPushTypes() { return enabledPushTypes; }

    public String getMiAppId() { return miAppId; }

    public String getMiAppKey() { return miAppKey; }

    public String getOppoAppKey() { return oppoAppKey; }

    public String getOppoAppSecret() { return oppoAppSecret; }

    public static class Builder {
        private final List<PushType> types = new ArrayList<>();
        private String miAppId;
        private String miAppKey;
        private String oppoAppKey;
        private String oppoAppSecret;

        public Builder enableMiPush(String appId, String appKey) {
            miAppId = appId;
            miAppKey = appKey;
            if (!types.contains(PushType.XIAOMI)) types.add(PushType.XIAOMI);
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            oppoAppKey = appKey;
            oppoAppSecret = appSecret;
            if (!types.contains(PushType.OPPO)) types.add(PushType.OPPO);
            return this;
        }

        public Builder enableHWPush(boolean enable) {
            if (enable && !types.contains(PushType.HUAWEI)) types.add(PushType.HUAWEI);
            if (!enable) types.remove(PushType.HUAWEI);
            return this;
        }

        public PushConfig build() { return new PushConfig(this); }
    }
}

// Stand-in for RongCloud's IM SDK (IMLib): error codes and push levels of the core client.
package io.rong.imlib;

public interface IRongCoreEnum {

    enum CoreErrorCode {
        SUCCESS(0), UNKNOWN(-1), RC_NET_UNAVAILABLE(30002), PARAMETER_ERROR(33003),
        RC_MSG_NOT_FOUND(33004), RC_HTTP_ERROR(30010), RC_NET_TIMEOUT(30011), RC_DNS_ERROR(30012),
        RC_GROUP_NEED_INVITEE_ACCEPT(25427);

        private final int value;

        CoreErrorCode(int value) { this.value = value; }

        public int getValue() { return value; }

        /**
         * Only nine codes exist here, so many codes the real enum names map to UNKNOWN.
         */
        public static CoreErrorCode valueOf(int code) {
            for (CoreErrorCode c : values()) {
                if (c.value == code) return c;
            }
            return UNKNOWN;
        }
    }

    enum PushNotificationLevel {
        PUSH_NOTIFICATION_LEVEL_ALL_MESSAGE(-1), PUSH_NOTIFICATION_LEVEL_DEFAULT(0),
        PUSH_NOTIFICATION_LEVEL_MENTION(1), PUSH_NOTIFICATION_LEVEL_BLOCKED(5);

        private final int value;

        PushNotificationLevel(int value) { this.value = value; }

        public int getValue() { return value; }
    }
}

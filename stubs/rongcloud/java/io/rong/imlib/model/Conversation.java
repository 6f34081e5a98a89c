// Stand-in for RongCloud's IM SDK (IMLib): a conversation as computed from the in-process message store.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        NONE(0, "none"), PRIVATE(1, "private"), GROUP(3, "group"), CHATROOM(4, "chatroom"), SYSTEM(6, "system");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() { return value; }

        public String getName() { return name; }

        public static ConversationType setValue(int value) {
            for (ConversationType t : values()) {
                if (t.value == value) return t;
            }
            return NONE;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0), NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final int unreadMessageCount;
    private final String senderUserId;
    private final long sentTime;
    private final ConversationNotificationStatus notificationStatus;
    private final int pushNotificationLevel;

    public Conversation(ConversationType conversationType, String targetId, int unreadMessageCount,
            Message latest, ConversationNotificationStatus notificationStatus, int pushNotificationLevel) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.unreadMessageCount = unreadMessageCount;
        this.senderUserId = latest == null ? null : latest.getSenderUserId();
        this.sentTime = latest == null ? 0 : latest.getSentTime();
        this.notificationStatus = notificationStatus;
        this.pushNotificationLevel = pushNotificationLevel;
    }

    public ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public int getUnreadMessageCount() { return unreadMessageCount; }

    public String getSenderUserId() { return senderUserId; }

    public long getSentTime() { return sentTime; }

    public ConversationNotificationStatus getNotificationStatus() { return notificationStatus; }

    public int getPushNotificationLevel() { return pushNotificationLevel; }
}

// Stand-in for RongCloud's IM SDK (IMLib): a change of a conversation's notification settings.
package io.rong.imlib.model;

import io.rong.imlib.IRongCoreEnum;

import java.util.HashMap;
import java.util.Map;

public class ConversationStatus {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final Conversation.ConversationNotificationStatus notifyStatus;
    private final IRongCoreEnum.PushNotificationLevel notificationLevel;

    public ConversationStatus(Conversation.ConversationType conversationType, String targetId,
            IRongCoreEnum.PushNotificationLevel notificationLevel) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.notificationLevel = notificationLevel;
        this.notifyStatus = notificationLevel == IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_BLOCKED
                ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                : Conversation.ConversationNotificationStatus.NOTIFY;
    }

    /** Key "1" carries the do-not-disturb flag ("1" = muted). */
    public Map<String, String> getStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("1", notifyStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB ? "1" : "0");
        return map;
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public Conversation.ConversationNotificationStatus getNotifyStatus() { return notifyStatus; }

    public IRongCoreEnum.PushNotificationLevel getNotificationLevel() { return notificationLevel; }
}

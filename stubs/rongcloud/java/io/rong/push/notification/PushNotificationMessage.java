// Stand-in for RongCloud's push SDK: a push notification as a vendor channel would deliver it.
package io.rong.push.notification;

import io.rong.imlib.model.Conversation;

/**
 * This stub has no setters, so only the five fields taken by the constructor are ever set and the
 * other getters give null (getVoip gives 0); RongCloud's class has setters for them.
 */
public class PushNotificationMessage {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String senderId;
    private String senderName;
    private String pushTitle;
    private String pushContent;
    private String objectName;
    private String pushId;
    private String notificationId;
    private String channelIdOPPO;
    private String channelIdMi;
    private String sourceType;
    private int voip;
    private String pid;
    private String intent;
    private String pushData;
    private String extra;

    public PushNotificationMessage(Conversation.ConversationType conversationType, String targetId, String senderId,
            String pushTitle, String pushContent) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderId = senderId;
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public String getSenderId() { return senderId; }

    public String getSenderName() { return senderName; }

    public String getPushTitle() { return pushTitle; }

    public String getPushContent() { return pushContent; }

    public String getObjectName() { return objectName; }

    public String getPushId() { return pushId; }

    public String getNotificationId() { return notificationId; }

    public String getChannelIdOPPO() { return channelIdOPPO; }

    public String getChannelIdMi() { return channelIdMi; }

    public String getSourceType() { return sourceType; }

    public int getVoip() { return voip; }

    public String getPid() { return pid; }

    public String getIntent() { return intent; }

    public String getPushData() { return pushData; }

    public String getExtra() { return extra; }
}

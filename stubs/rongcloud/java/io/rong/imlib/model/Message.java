// Stand-in for RongCloud's IM SDK (IMLib): one stored or outgoing message.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Message implements Parcelable {

    public enum MessageDirection { SEND, RECEIVE }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private MessageDirection messageDirection = MessageDirection.SEND;
    private String senderUserId;
    private long sentTime;
    private String objectName;
    private MessageContent content;
    private String uId;
    private MessagePushConfig messagePushConfig;

    public Message() {}

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message m = new Message();
        m.targetId = targetId;
        m.conversationType = type;
        m.content = content;
        return m;
    }

    protected Message(Parcel in) {
        String type = in.readString();
        conversationType = type == null ? null : Conversation.ConversationType.valueOf(type);
        targetId = in.readString();
        messageId = in.readInt();
        messageDirection = MessageDirection.values()[in.readInt()];
        senderUserId = in.readString();
        sentTime = in.readLong();
        objectName = in.readString();
        uId = in.readString();
        content = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationType == null ? null : conversationType.name());
        dest.writeString(targetId);
        dest.writeInt(messageId);
        dest.writeInt(messageDirection.ordinal());
        dest.writeString(senderUserId);
        dest.writeLong(sentTime);
        dest.writeString(objectName);
        dest.writeString(uId);
        dest.writeParcelable(content, flags);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) { return new Message(source); }

        @Override
        public Message[] newArray(int size) { return new Message[size]; }
    };

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public int getMessageId() { return messageId; }

    public void setMessageId(int messageId) { this.messageId = messageId; }

    public MessageDirection getMessageDirection() { return messageDirection; }

    public void setMessageDirection(MessageDirection messageDirection) { this.messageDirection = messageDirection; }

    public String getSenderUserId() { return senderUserId; }

    public void setSenderUserId(String senderUserId) { this.senderUserId = senderUserId; }

    public long getSentTime() { return sentTime; }

    public void setSentTime(long sentTime) { this.sentTime = sentTime; }

    public String getObjectName() { return objectName; }

    public void setObjectName(String objectName) { this.objectName = objectName; }

    public MessageContent getContent() { return content; }

    public void setContent(MessageContent content) { this.content = content; }

    public String getUId() { return uId; }

    public void setUId(String uId) { this.uId = uId; }

    public MessagePushConfig getMessagePushConfig() { return messagePushConfig; }

    public void setMessagePushConfig(MessagePushConfig messagePushConfig) { this.messagePushConfig = messagePushConfig; }

    /** Nothing sets a quote on a message here. */
    public QuoteInfo getQuoteInfo() { return null; }
}

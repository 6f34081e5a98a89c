// Stand-in for RongCloud's IM SDK (IMLib): names one conversation (type, target; the channel is not kept).
package io.rong.imlib.model;

public class ConversationIdentifier {
    private final Conversation.ConversationType type;
    private final String targetId;

    private ConversationIdentifier(Conversation.ConversationType type, String targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    public static ConversationIdentifier obtain(Conversation.ConversationType type, String targetId, String channelId) {
        return new ConversationIdentifier(type, targetId);
    }

    public Conversation.ConversationType getType() { return type; }

    public String getTargetId() { return targetId; }
}

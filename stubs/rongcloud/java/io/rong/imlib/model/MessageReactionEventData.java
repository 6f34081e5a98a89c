// Stand-in for RongCloud's IM SDK (IMLib): a reaction change told to MessageReactionListeners.
package io.rong.imlib.model;

public class MessageReactionEventData {
    private final String messageUId;
    private final MessageReactionOperationType operationType;
    private final ConversationIdentifier conversationIdentifier;
    private final String reactionId;
    private final String userId;

    public MessageReactionEventData(String messageUId, MessageReactionOperationType operationType,
            ConversationIdentifier conversationIdentifier, String reactionId, String userId) {
        this.messageUId = messageUId;
        this.operationType = operationType;
        this.conversationIdentifier = conversationIdentifier;
        this.reactionId = reactionId;
        this.userId = userId;
    }

    public String getMessageUId() { return messageUId; }

    public MessageReactionOperationType getOperationType() { return operationType; }

    public ConversationIdentifier getConversationIdentifier() { return conversationIdentifier; }

    public String getReactionId() { return reactionId; }

    public String getUserId() { return userId; }
}

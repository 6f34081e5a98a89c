// Stand-in for RongCloud's IM SDK (IMLib): asks for the reaction summaries of some messages.
package io.rong.imlib.model;

import java.util.List;

public class MessageReactionSummaryQueryParam {
    private final ConversationIdentifier identifier;
    private final List<String> messageUIds;

    public MessageReactionSummaryQueryParam(ConversationIdentifier identifier, List<String> messageUIds) {
        this.identifier = identifier;
        this.messageUIds = messageUIds;
    }

    public ConversationIdentifier getIdentifier() { return identifier; }

    public List<String> getMessageUIds() { return messageUIds; }
}

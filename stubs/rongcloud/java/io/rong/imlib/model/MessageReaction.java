// Stand-in for RongCloud's IM SDK (IMLib): one reaction on a message and how many users gave it.
package io.rong.imlib.model;

import java.util.List;

public class MessageReaction {
    private final String reactionId;
    private final int totalCount;

    public MessageReaction(String reactionId, List<String> userIds) {
        this.reactionId = reactionId;
        this.totalCount = userIds.size();
    }

    public String getReactionId() { return reactionId; }

    public int getTotalCount() { return totalCount; }
}

// Stand-in for RongCloud's IM SDK (IMLib): one reaction on a message and how many users gave it.
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

public class MessageReaction {
    private final String reactionId;
    private final int totalCount;
    private final List<String> userIds;

    public MessageReaction(String reactionId, List<String> userIds) {
        this.reactionId = reactionId;
        this.userIds = new ArrayList<>(userIds);
        this.totalCount = userIds.size();
    }

    public String getReactionId() { return reactionId; }

    public int getTotalCount() { return totalCount; }

    public List<String> getUserIds() { return userIds; }
}

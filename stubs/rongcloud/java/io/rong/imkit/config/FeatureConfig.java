// Stand-in for RongCloud's IMKit: feature switches of the conversation screen.
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeatureConfig {
    /** Plain input bar (no emoji/plugin panels). */
    public boolean userInputBar;
    /** Long-press menu offers only reply and copy. */
    public boolean replyCopyMenuOnly;

    private boolean hideEmojiButton;
    private boolean quoteV2;
    private final List<Conversation.ConversationType> readReceiptTypes = new ArrayList<>();

    public void setHideEmojiButton(boolean hide) { hideEmojiButton = hide; }

    public boolean isHideEmojiButton() { return hideEmojiButton; }

    public void enableQuoteV2(boolean enable) { quoteV2 = enable; }

    public boolean isQuoteV2Enabled() { return quoteV2; }

    public void enableReadReceipt(Conversation.ConversationType... types) {
        readReceiptTypes.clear();
        if (types != null) readReceiptTypes.addAll(Arrays.asList(types));
    }

    public boolean isReadReceiptConversationType(Conversation.ConversationType type) {
        return readReceiptTypes.contains(type);
    }
}

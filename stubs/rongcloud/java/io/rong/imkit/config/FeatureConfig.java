// Stand-in for RongCloud's IMKit: feature switches of the conversation screen. Switches nothing here
// reads (emoji button, quote v2, read receipts) are accepted and dropped.
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

public class FeatureConfig {
    /** Plain input bar (no emoji/plugin panels). */
    public boolean userInputBar;
    /** Long-press menu offers only reply and copy. */
    public boolean replyCopyMenuOnly;

    public void setHideEmojiButton(boolean hide) {}

    public void enableQuoteV2(boolean enable) {}

    public void enableReadReceipt(Conversation.ConversationType... types) {}
}

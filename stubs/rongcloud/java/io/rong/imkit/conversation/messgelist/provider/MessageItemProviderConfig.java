// Stand-in for RongCloud's IMKit: how the common row chrome is drawn around a provider's content.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    /** Draw the chat bubble behind the content. */
    public boolean showContentBubble = true;
    /** Show read state under own messages (no read receipts exist here, so nothing is shown). */
    public boolean showReadState = false;
    public boolean showPortrait = true;
}

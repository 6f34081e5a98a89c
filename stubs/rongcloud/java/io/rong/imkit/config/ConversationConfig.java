// Stand-in for RongCloud's IMKit: conversation-screen settings and the message item providers. Settings
// nothing here reads (speech to text, read-receipt types) are accepted and dropped.
package io.rong.imkit.config;

import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.UnknownMessageItemProvider;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConversationConfig {
    public boolean rc_media_selector_contain_video;

    private int historyMessageCount = 10;
    private boolean showReceiverUserTitle = true;
    private boolean enableReadReceipt;
    private boolean requestReadReceiptOnSend = true;
    private boolean sendReadReceiptOnView = true;
    private boolean showReadReceiptStatus = true;
    private final List<IMessageProvider<?>> added = new ArrayList<>();
    private final List<IMessageProvider<?>> defaults =
            Arrays.<IMessageProvider<?>>asList(new TextMessageItemProvider(), new UnknownMessageItemProvider());

    public void setConversationHistoryMessageCount(int count) { historyMessageCount = count; }

    public int getConversationHistoryMessageCount() { return historyMessageCount; }

    public void setShowReceiverUserTitle(boolean show) { showReceiverUserTitle = show; }

    public boolean isShowReceiverUserTitle() { return showReceiverUserTitle; }

    /** Added providers are asked before the built-in ones. */
    public void addMessageProvider(IMessageProvider<?> provider) {
        if (provider != null) added.add(provider);
    }

    /** Every provider in the order rows ask them: added ones, then text, then the catch-all. */
    public List<IMessageProvider<?>> getMessageListProvider() {
        List<IMessageProvider<?>> all = new ArrayList<>(added);
        all.addAll(defaults);
        return all;
    }

    public void setEnableReadReceipt(boolean enable) { enableReadReceipt = enable; }

    public boolean isEnableReadReceipt() { return enableReadReceipt; }

    /**
     * The types are ignored here, unlike the kit, where they limit read receipts to those
     * conversation types.
     */
    public void setSupportReadReceiptConversationType(Conversation.ConversationType... types) {}

    /**
     * The value is dropped here; the kit keeps it as its speech-to-text switch.
     */
    public void setEnableSpeechToText(boolean enable) {}

    public void setRequestReadReceiptOnSend(boolean value) { requestReadReceiptOnSend = value; }

    public boolean shouldRequestReadReceiptOnSend() { return requestReadReceiptOnSend; }

    public void setSendReadReceiptOnView(boolean value) { sendReadReceiptOnView = value; }

    public boolean shouldSendReadReceiptOnView() { return sendReadReceiptOnView; }

    public void setShowReadReceiptStatus(boolean value) { showReadReceiptStatus = value; }

    public boolean shouldShowReadReceiptStatus() { return showReadReceiptStatus; }

    /** The app sets none. */
    public CustomerUserIdProvider getCustomerUserIdProvider() { return null; }
}

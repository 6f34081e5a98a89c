// Stand-in for RongCloud's IM SDK (IMLib): asks for the reactions of one message.
package io.rong.imlib.model;

public class GetMessageReactionsParam {
    private final String messageUId;
    private final int count;

    public GetMessageReactionsParam(String messageUId, int count) {
        this.messageUId = messageUId;
        this.count = count;
    }

    public String getMessageUId() { return messageUId; }

    public int getCount() { return count; }
}

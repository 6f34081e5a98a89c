// Stand-in for RongCloud's IM SDK (IMLib): which message a reply quotes.
package io.rong.imlib.model;

public class QuoteInfo {
    public enum QuoteMessageStatus { NORMAL, MODIFIED, DELETED, RECALLED }

    private final String messageUId;
    private final String objectName;
    private final QuoteMessageStatus quoteMessageStatus;

    public QuoteInfo(String messageUId, String objectName, QuoteMessageStatus quoteMessageStatus) {
        this.messageUId = messageUId;
        this.objectName = objectName;
        this.quoteMessageStatus = quoteMessageStatus;
    }

    public String getMessageUId() { return messageUId; }

    public String getObjectName() { return objectName; }

    public QuoteMessageStatus getQuoteMessageStatus() { return quoteMessageStatus; }
}

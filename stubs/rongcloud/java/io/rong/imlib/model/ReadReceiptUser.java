// Stand-in for RongCloud's IM SDK (IMLib): one reader of a message.
package io.rong.imlib.model;

public class ReadReceiptUser {
    private final String userId;
    private final long timestamp;

    public ReadReceiptUser(String userId, long timestamp) {
        this.userId = userId;
        this.timestamp = timestamp;
    }

    public String getUserId() { return userId; }

    public long getTimestamp() { return timestamp; }
}

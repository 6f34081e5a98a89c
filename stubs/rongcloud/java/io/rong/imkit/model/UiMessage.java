// Stand-in for RongCloud's IMKit: a message as one row of the message list.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UiMessage {
    private Message message;
    private int progress;

    public UiMessage(Message message) {
        this.message = message;
    }

    public String getUId() { return message == null ? null : message.getUId(); }

    public Message getMessage() { return message; }

    public void setMessage(Message message) { this.message = message; }

    /** Media transfer progress, 0-100. */
    public int getProgress() { return progress; }

    public void setProgress(int progress) { this.progress = progress; }
}

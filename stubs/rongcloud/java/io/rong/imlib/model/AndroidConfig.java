// Stand-in for RongCloud's IM SDK (IMLib): Android part of a message's push settings.
package io.rong.imlib.model;

public class AndroidConfig {
    private String notificationId;

    public String getNotificationId() { return notificationId; }

    public void setNotificationId(String notificationId) { this.notificationId = notificationId; }
}

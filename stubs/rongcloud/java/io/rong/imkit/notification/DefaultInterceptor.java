// Stand-in for RongCloud's IMKit: decides whether a new message may raise a local notification.
package io.rong.imkit.notification;

import io.rong.imlib.model.Message;

public abstract class DefaultInterceptor {
    /** True keeps the notification from being shown. */
    public boolean isNotificationIntercepted(Message message) {
        return false;
    }
}

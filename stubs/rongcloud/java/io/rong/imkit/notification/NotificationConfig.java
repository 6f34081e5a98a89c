// Stand-in for RongCloud's IMKit: local-notification settings.
package io.rong.imkit.notification;

public class NotificationConfig {

    /** What a message does while the app shows another page. */
    public enum ForegroundOtherPageAction { Silent, Sound, Notification }

    private DefaultInterceptor interceptor;
    private ForegroundOtherPageAction foregroundOtherPageAction = ForegroundOtherPageAction.Silent;

    public void setInterceptor(DefaultInterceptor interceptor) { this.interceptor = interceptor; }

    public DefaultInterceptor getInterceptor() { return interceptor; }

    public void setForegroundOtherPageAction(ForegroundOtherPageAction action) { foregroundOtherPageAction = action; }

    public ForegroundOtherPageAction getForegroundOtherPageAction() { return foregroundOtherPageAction; }
}

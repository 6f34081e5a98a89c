// Stand-in for RongCloud's IM SDK (IMLib): push title/content of an outgoing message. No push is sent.
package io.rong.imlib.model;

public class MessagePushConfig {
    private String pushTitle;
    private String pushContent;
    private AndroidConfig androidConfig;

    public String getPushTitle() { return pushTitle; }

    public void setPushTitle(String pushTitle) { this.pushTitle = pushTitle; }

    public String getPushContent() { return pushContent; }

    public void setPushContent(String pushContent) { this.pushContent = pushContent; }

    public AndroidConfig getAndroidConfig() { return androidConfig; }

    public void setAndroidConfig(AndroidConfig androidConfig) { this.androidConfig = androidConfig; }
}

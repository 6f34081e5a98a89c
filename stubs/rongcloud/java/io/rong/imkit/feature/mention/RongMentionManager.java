// Stand-in for RongCloud's IMKit: "@" handling. There is no member picker; the listener is asked when "@" is typed.
package io.rong.imkit.feature.mention;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private volatile IMentionedInputListener listener;

    public static RongMentionManager getInstance() { return INSTANCE; }

    public void setMentionedInputListener(IMentionedInputListener listener) { this.listener = listener; }

    public IMentionedInputListener getMentionedInputListener() { return listener; }
}

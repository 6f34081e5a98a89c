// Stand-in for RongCloud's IMKit: server-side app settings; fixed values here.
package io.rong.imkit.handler;

public class AppSettingsHandler {
    private static final AppSettingsHandler INSTANCE = new AppSettingsHandler();

    public static AppSettingsHandler getInstance() { return INSTANCE; }

    /** Version of the group read-receipt protocol. */
    public int getReadReceiptVersion() { return 1; }
}

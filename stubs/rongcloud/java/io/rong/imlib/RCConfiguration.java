// Stand-in for RongCloud's IM SDK (IMLib): fixed media settings.
package io.rong.imlib;

public class RCConfiguration {
    private static final RCConfiguration INSTANCE = new RCConfiguration();

    public static RCConfiguration getInstance() { return INSTANCE; }

    /** Longest side of a thumbnail, in px. */
    public int getThumbCompressSize() { return 240; }

    /** Shortest side of a thumbnail, in px. */
    public int getThumbCompressMinSize() { return 100; }
}

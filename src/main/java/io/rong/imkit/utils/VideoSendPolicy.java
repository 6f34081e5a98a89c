/*
 * Thresholds for sending video: clips longer than five minutes go out as files, and files above
 * 100 MiB exceed the limit.
 */
package io.rong.imkit.utils;

public final class VideoSendPolicy {

    public static final int SIGHT_MAX_DURATION_SECONDS = 5 * 60;
    public static final long FILE_MAX_SIZE_BYTES = 100 * 1024 * 1024L;

    private VideoSendPolicy() {
    }

    public static boolean shouldSendAsFile(long durationMs) {
        // The comparison is strict, so exactly 300,000 ms stays within the sight limit.
        return durationMs > SIGHT_MAX_DURATION_SECONDS * 1000L;
    }

    public static boolean isOverFileSizeLimit(long sizeBytes) {
        return sizeBytes > FILE_MAX_SIZE_BYTES;
    }
}

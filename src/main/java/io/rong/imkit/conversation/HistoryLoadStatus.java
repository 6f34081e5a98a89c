/*
 * Supplies the no-more-history hint string resource, showing it only when no further history
 * remains.
 */
package io.rong.imkit.conversation;

import io.rong.imkit.R;

public final class HistoryLoadStatus {
    private HistoryLoadStatus() {}

    public static int noMoreHintRes() {
        return R.string.rc_history_no_more;
    }

    public static boolean shouldShowNoMoreHint(boolean hasMoreHistory) {
        return !hasMoreHistory;
    }
}

/*
 * Decides how an opened conversation handles its unread messages. All three flags currently return
 * false, so decide yields NONE for every input.
 */
package io.rong.imkit.conversation.messgelist.status;

public final class UnreadHistoryOpenPolicy {
    public enum Action {
        NONE,
        SCROLL_IN_PLACE,
        LOAD_AROUND
    }

    private UnreadHistoryOpenPolicy() {}

    public static boolean shouldInsertHistoryDivider() {
        return false;
    }

    public static boolean shouldWipeOlderHistory() {
        return false;
    }

    public static boolean shouldLocateFirstUnread() {
        return false;
    }

    /**
     * Once locating is enabled, a positive count picks SCROLL_IN_PLACE if the first unread is
     * already loaded, else LOAD_AROUND.
     */
    public static Action decide(int unreadCount, boolean firstUnreadInLoadedList) {
        if (!shouldLocateFirstUnread() || unreadCount <= 0) {
            return Action.NONE;
        }
        return firstUnreadInLoadedList ? Action.SCROLL_IN_PLACE : Action.LOAD_AROUND;
    }
}

/*
 * Picks the recall notice wording, one form for the centered notice and a dashed form for the
 * bubble, depending on whether the recall operator is the current user.
 */
package io.rong.imkit.utils;

import io.rong.imlib.RongIMClient;

public final class RecallCopy {

    private RecallCopy() {
    }

    public static String center(String operatorId) {
        return isSelf(operatorId) ? "你已撤回" : "对方已撤回";
    }

    public static String bubble(String operatorId) {
        return isSelf(operatorId) ? "— 你已撤回 —" : "— 对方已撤回 —";
    }

    /**
     * A null or empty operator id, or a missing current user id, counts as the other party.
     */
    private static boolean isSelf(String operatorId) {
        String currentUserId = RongIMClient.getInstance().getCurrentUserId();
        return operatorId != null
                && operatorId.length() > 0
                && currentUserId != null
                && operatorId.equals(currentUserId);
    }

}

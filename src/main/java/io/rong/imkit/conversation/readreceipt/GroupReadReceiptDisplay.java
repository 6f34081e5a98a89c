/*
 * Tracks whether a designated customer has read group messages. A process-wide concurrent map
 * caches read flags per message uid: cacheCustomerRead fills it, isCustomerReadByUid queries it,
 * and clearCustomerReadCache empties it. The customer id comes from the provider set in
 * RongConfigCenter's conversation config. With no provider, customerUserId returns null, and the
 * isCustomerRead overloads then return false because a blank id short-circuits them.
 */
package io.rong.imkit.conversation.readreceipt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.config.CustomerUserIdProvider;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imlib.model.ReadReceiptInfo;
import io.rong.imlib.model.ReadReceiptUser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GroupReadReceiptDisplay {
    private static final Map<String, Boolean> CUSTOMER_READ_BY_MESSAGE_UID =
            new ConcurrentHashMap<>();

    private GroupReadReceiptDisplay() {}

    public static boolean shouldShowGreenCheck(boolean customerRead) {
        return customerRead;
    }

    /**
     * Returns true if any non-blank uid was newly added or changed value. For example, caching
     * {"a": true} twice returns true, then false. Null or empty input returns false without
     * touching the cache.
     */
    public static boolean cacheCustomerRead(@Nullable Map<String, Boolean> customerReadByUid) {
        boolean changed = false;
        if (customerReadByUid == null || customerReadByUid.isEmpty()) {
            return false;
        }
        for (Map.Entry<String, Boolean> entry : customerReadByUid.entrySet()) {
            String messageUid = entry.getKey();
            if (isBlank(messageUid)) {
                continue;
            }
            // ConcurrentHashMap rejects null values, so a null flag in the input makes this put
            // throw NullPointerException.
            Boolean previous =
                    CUSTOMER_READ_BY_MESSAGE_UID.put(messageUid, entry.getValue());
            if (previous == null || !previous.equals(entry.getValue())) {
                changed = true;
            }
        }
        return changed;
    }

    public static boolean isCustomerReadByUid(@Nullable String messageUid) {
        if (isBlank(messageUid)) {
            return false;
        }
        // An absent uid and a cached false both read as false.
        return Boolean.TRUE.equals(CUSTOMER_READ_BY_MESSAGE_UID.get(messageUid));
    }

    public static void clearCustomerReadCache() {
        CUSTOMER_READ_BY_MESSAGE_UID.clear();
    }

    /**
     * Only checks that a provider exists, not that it yields an id for any conversation.
     */
    public static boolean useCustomerCheckStyle() {
        return RongConfigCenter.conversationConfig().getCustomerUserIdProvider() != null;
    }

    @Nullable
    public static String customerUserId(@NonNull String conversationId) {
        CustomerUserIdProvider provider =
                RongConfigCenter.conversationConfig().getCustomerUserIdProvider();
        if (provider == null || isBlank(conversationId)) {
            return null;
        }
        String customerUserId = provider.getCustomerUserId(conversationId);
        // Blank provider results become null, so callers need only a null check.
        return isBlank(customerUserId) ? null : customerUserId;
    }

    public static boolean isCustomerRead(
            @Nullable String customerUserId, @Nullable List<ReadReceiptUser> readUserList) {
        return isCustomerRead(customerUserId, readUserList, null);
    }

    /**
     * The read-user list wins first, then the respond-time map. For customer "c" with a list
     * timestamp of 0 and a map of {"c": 5}, the result is true.
     */
    public static boolean isCustomerRead(
            @Nullable String customerUserId,
            @Nullable List<ReadReceiptUser> readUserList,
            @Nullable Map<String, Long> respondUserIdMap) {
        if (isBlank(customerUserId)) {
            return false;
        }
        if (readUserList != null) {
            for (ReadReceiptUser user : readUserList) {
                if (user != null
                        && customerUserId.equals(user.getUserId())
                        && user.getTimestamp() > 0) {
                    return true;
                }
            }
        }
        if (respondUserIdMap != null) {
            Long respondAt = respondUserIdMap.get(customerUserId);
            return respondAt != null && respondAt > 0;
        }
        return false;
    }

    public static boolean isCustomerRead(
            @Nullable String customerUserId, @Nullable ReadReceiptInfo readReceiptInfo) {
        // Only the info's respond-user map decides here, and null info gives false.
        return isCustomerRead(
                customerUserId,
                null,
                readReceiptInfo == null ? null : readReceiptInfo.getRespondUserIdList());
    }

    private static boolean isBlank(@Nullable String value) {
        // Whitespace-only strings do not count as blank.
        return value == null || value.length() == 0;
    }
}

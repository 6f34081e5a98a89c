/*
 * Turns group-join failures into user-facing text and keeps contact selection states in step with
 * them. resolveFailedUserNames picks a name per member, formatNameList joins the names with three
 * string-resource patterns, and the result goes into a singular or plural limit message. Whenever
 * no name can be found, the generic join-limit message is used instead. updateFailedContactStates
 * and isSelected work on ContactModel check states and treat FAILED as a still-selected variant of
 * CHECKED.
 */
package io.rong.imkit.usermanage;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;
import io.rong.imkit.model.ContactModel;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.FriendInfo;
import io.rong.imlib.model.GroupMemberInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class GroupLimitUtils {

    private GroupLimitUtils() {}

    @NonNull
    public static List<String> resolveFailedUserNames(
            @Nullable List<GroupMemberInfo> failedUsers,
            @Nullable Map<String, String> pageDisplayNames) {
        if (failedUsers == null || failedUsers.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> result = new ArrayList<>(failedUsers.size());
        for (GroupMemberInfo member : failedUsers) {
            if (member == null) {
                continue;
            }
            // Names are tried in order: the page's display name for the user id, then the
            // nickname, then the name, then the user id itself; whitespace-only values are
            // skipped.
            String name = pageDisplayNames == null
                    ? null
                    : pageDisplayNames.get(member.getUserId());
            if (!hasText(name)) {
                name = member.getNickname();
            }
            if (!hasText(name)) {
                name = member.getName();
            }
            if (!hasText(name)) {
                name = member.getUserId();
            }
            // A member whose every field is blank is dropped, so the list can be shorter than the
            // input.
            if (hasText(name)) {
                result.add(name);
            }
        }
        return result;
    }

    @Nullable
    public static String getFriendDisplayName(@Nullable FriendInfo friendInfo) {
        if (friendInfo == null) {
            return null;
        }
        if (hasText(friendInfo.getRemark())) {
            return friendInfo.getRemark();
        }
        return hasText(friendInfo.getName()) ? friendInfo.getName() : null;
    }

    @NonNull
    public static Map<String, String> mapDisplayNames(
            @Nullable List<String> userIds, @Nullable List<String> names) {
        if (userIds == null || names == null) {
            return Collections.emptyMap();
        }
        Map<String, String> result = new LinkedHashMap<>();
        // Pairs are matched by index up to the shorter list, and pairs with a blank side are
        // skipped. A repeated user id keeps its first position but takes the later name.
        int count = Math.min(userIds.size(), names.size());
        for (int i = 0; i < count; i++) {
            String userId = userIds.get(i);
            String name = names.get(i);
            if (hasText(userId) && hasText(name)) {
                result.put(userId, name);
            }
        }
        return result;
    }

    @NonNull
    public static String formatNameList(
            @NonNull Context context, @Nullable List<String> names) {
        return formatNameList(
                names,
                context.getString(R.string.rc_group_limit_name_list_pair),
                context.getString(R.string.rc_group_limit_name_list_middle),
                context.getString(R.string.rc_group_limit_name_list_end));
    }

    @NonNull
    static String formatNameList(
            @Nullable List<String> names,
            @NonNull String pairPattern,
            @NonNull String middlePattern,
            @NonNull String endPattern) {
        if (names == null || names.isEmpty()) {
            return "";
        }
        // A single name is returned as is, without any pattern.
        if (names.size() == 1) {
            return names.get(0);
        }
        if (names.size() == 2) {
            return format(pairPattern, names.get(0), names.get(1));
        }
        // Longer lists fold from the left: for A, B, C, D the middle pattern turns A and B into
        // M1, then M1 and C into M2, and the end pattern joins M2 and D. Each pattern must take
        // two string arguments.
        String result = format(middlePattern, names.get(0), names.get(1));
        for (int i = 2; i < names.size() - 1; i++) {
            result = format(middlePattern, result, names.get(i));
        }
        return format(endPattern, result, names.get(names.size() - 1));
    }

    @NonNull
    public static String getFailedUsersLimitMessage(
            @NonNull Context context,
            @Nullable List<GroupMemberInfo> failedUsers,
            @Nullable Map<String, String> pageDisplayNames) {
        List<String> names = resolveFailedUserNames(failedUsers, pageDisplayNames);
        if (names.isEmpty()) {
            return context.getString(R.string.rc_group_join_count_exceed_limit);
        }
        String prefix = formatNameList(context, names);
        // The resource is chosen by count: one name uses the single message, while two or more use
        // the multiple one.
        int resId = names.size() == 1
                ? R.string.rc_group_failed_users_join_count_exceed_limit_single
                : R.string.rc_group_failed_users_join_count_exceed_limit_multiple;
        return context.getString(resId, prefix);
    }

    @NonNull
    public static String getGroupApplicationLimitMessage(
            @NonNull Context context,
            @Nullable GroupMemberInfo failedUser,
            @Nullable String fallbackUserName) {
        // An empty display-name map means only the member's own fields are tried; the fallback
        // name is used only when they are all blank.
        List<String> names = resolveFailedUserNames(
                failedUser == null ? Collections.<GroupMemberInfo>emptyList()
                        : Collections.singletonList(failedUser),
                Collections.<String, String>emptyMap());
        String name = names.isEmpty() ? fallbackUserName : names.get(0);
        if (!hasText(name)) {
            return context.getString(R.string.rc_group_join_count_exceed_limit);
        }
        return context.getString(
                R.string.rc_group_application_join_count_exceed_limit, name);
    }

    public static void updateFailedContactStates(
            @Nullable List<ContactModel> contacts, @NonNull Set<String> failedUserIds) {
        if (contacts == null) {
            return;
        }
        for (ContactModel contact : contacts) {
            String userId = getUserId(contact);
            // Only CHECKED and FAILED swap. A checked contact in the failed set becomes FAILED, a
            // failed one no longer in the set returns to CHECKED, and other states are left alone.
            // Contacts whose bean is not a FriendInfo get a null user id.
            if (failedUserIds.contains(userId)
                    && contact.getCheckType() == ContactModel.CheckType.CHECKED) {
                contact.setCheckType(ContactModel.CheckType.FAILED);
            } else if (!failedUserIds.contains(userId)
                    && contact.getCheckType() == ContactModel.CheckType.FAILED) {
                contact.setCheckType(ContactModel.CheckType.CHECKED);
            }
        }
    }

    public static boolean isSelected(@Nullable ContactModel contact) {
        // FAILED still counts as selected, so contacts marked by updateFailedContactStates stay in
        // the selection.
        return contact != null
                && (contact.getCheckType() == ContactModel.CheckType.CHECKED
                || contact.getCheckType() == ContactModel.CheckType.FAILED);
    }

    public static boolean isGroupApplicationSuccess(@Nullable IRongCoreEnum.CoreErrorCode code) {
        // A result that waits for the invitee to accept counts as success, along with SUCCESS.
        return code == IRongCoreEnum.CoreErrorCode.SUCCESS
                || code == IRongCoreEnum.CoreErrorCode.RC_GROUP_NEED_INVITEE_ACCEPT;
    }

    @Nullable
    private static String getUserId(@Nullable ContactModel contact) {
        if (contact == null || !(contact.getBean() instanceof FriendInfo)) {
            return null;
        }
        return ((FriendInfo) contact.getBean()).getUserId();
    }

    private static boolean hasText(@Nullable String value) {
        // Trimming makes whitespace-only strings count as empty.
        return value != null && !value.trim().isEmpty();
    }

    private static String format(String pattern, String first, String second) {
        return String.format(Locale.getDefault(), pattern, first, second);
    }
}

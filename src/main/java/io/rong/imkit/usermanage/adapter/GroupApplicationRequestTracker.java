/*
 * Tracks which group applications have a request in flight. Each application is reduced to a value
 * key built from its direction, type, group id, inviter, joining member and operator user ids, and
 * operation time. Callers claim a key with tryStart, may check it with isPending, and release it
 * with finish when the request ends. Until finish runs, later tryStart calls for an equal
 * application return false.
 */
package io.rong.imkit.usermanage.adapter;

import io.rong.imlib.model.GroupApplicationDirection;
import io.rong.imlib.model.GroupApplicationInfo;
import io.rong.imlib.model.GroupApplicationType;
import io.rong.imlib.model.GroupMemberInfo;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

final class GroupApplicationRequestTracker {

    private final Set<RequestKey> pendingRequestKeys = new HashSet<>();

    /**
     * Returns true only when the key was absent and is now recorded. A second call for an equal
     * application returns false until finish removes it.
     */
    synchronized boolean tryStart(GroupApplicationInfo info) {
        return pendingRequestKeys.add(requestKey(info));
    }

    synchronized boolean isPending(GroupApplicationInfo info) {
        return pendingRequestKeys.contains(requestKey(info));
    }

    /**
     * Removing an absent key does nothing, so calling finish twice or without tryStart leaves the
     * set unchanged.
     */
    synchronized void finish(GroupApplicationInfo info) {
        pendingRequestKeys.remove(requestKey(info));
    }

    /**
     * Equality rests on field values, so two separate info objects describing the same application
     * share one key.
     */
    static RequestKey requestKey(GroupApplicationInfo info) {
        if (info == null) {
            // Every null info maps to this same key, so all of them share a single pending slot.
            return new RequestKey(null, null, null, null, null, null, 0);
        }
        return new RequestKey(
                info.getDirection(),
                info.getType(),
                info.getGroupId(),
                userId(info.getInviterInfo()),
                userId(info.getJoinMemberInfo()),
                userId(info.getOperatorInfo()),
                info.getOperationTime());
    }

    private static String userId(GroupMemberInfo memberInfo) {
        // A missing member becomes an empty string, which never equals the null fields of the
        // null-info key.
        return memberInfo == null ? "" : String.valueOf(memberInfo.getUserId());
    }

    static final class RequestKey {
        private final GroupApplicationDirection direction;
        private final GroupApplicationType type;
        private final String groupId;
        private final String inviterId;
        private final String joinMemberId;
        private final String operatorId;
        private final long operationTime;

        RequestKey(
                GroupApplicationDirection direction,
                GroupApplicationType type,
                String groupId,
                String inviterId,
                String joinMemberId,
                String operatorId,
                long operationTime) {
            this.direction = direction;
            this.type = type;
            this.groupId = groupId;
            this.inviterId = inviterId;
            this.joinMemberId = joinMemberId;
            this.operatorId = operatorId;
            this.operationTime = operationTime;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof RequestKey)) {
                return false;
            }
            RequestKey that = (RequestKey) object;
            // Compares each field with null-aware Objects.equals and must stay consistent with
            // hashCode below.
            return operationTime == that.operationTime
                    && Objects.equals(direction, that.direction)
                    && Objects.equals(type, that.type)
                    && Objects.equals(groupId, that.groupId)
                    && Objects.equals(inviterId, that.inviterId)
                    && Objects.equals(joinMemberId, that.joinMemberId)
                    && Objects.equals(operatorId, that.operatorId);
        }

        @Override
        public int hashCode() {
            // Hashes exactly the seven fields that equals compares, which HashSet lookup relies
            // on.
            return Objects.hash(
                    direction,
                    type,
                    groupId,
                    inviterId,
                    joinMemberId,
                    operatorId,
                    operationTime);
        }
    }
}

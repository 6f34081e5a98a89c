// Stand-in for RongCloud's IM SDK (IMLib): which invitees could not join a group.
package io.rong.imlib.model;

import java.util.List;

public class InviteUsersToGroupErrorInfo {
    private final List<GroupMemberInfo> failedMembers;

    public InviteUsersToGroupErrorInfo(List<GroupMemberInfo> failedMembers) {
        this.failedMembers = failedMembers;
    }

    public List<GroupMemberInfo> getFailedMembers() { return failedMembers; }
}

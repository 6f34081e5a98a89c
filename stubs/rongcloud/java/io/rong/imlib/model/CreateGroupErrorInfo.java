// Stand-in for RongCloud's IM SDK (IMLib): why creating a group failed.
package io.rong.imlib.model;

import java.util.List;

public class CreateGroupErrorInfo {
    private final List<GroupMemberInfo> failedMembers;

    public CreateGroupErrorInfo(List<String> messageBlockFields, List<GroupMemberInfo> failedMembers) {
        this.failedMembers = failedMembers;
    }

    public List<GroupMemberInfo> getFailedMembers() { return failedMembers; }
}

// Stand-in for RongCloud's IM SDK (IMLib): why creating a group failed.
package io.rong.imlib.model;

import java.util.List;

public class CreateGroupErrorInfo {
    private final List<String> messageBlockFields;
    private final List<GroupMemberInfo> failedMembers;

    public CreateGroupErrorInfo(List<String> messageBlockFields, List<GroupMemberInfo> failedMembers) {
        this.messageBlockFields = messageBlockFields;
        this.failedMembers = failedMembers;
    }

    public List<String> getMessageBlockFields() { return messageBlockFields; }

    public List<GroupMemberInfo> getFailedMembers() { return failedMembers; }
}

// Stand-in for RongCloud's IM SDK (IMLib): one request to join a group.
package io.rong.imlib.model;

public class GroupApplicationInfo {
    private final GroupApplicationDirection direction;
    private final GroupApplicationType type;
    private final String groupId;
    private final GroupMemberInfo inviterInfo;
    private final GroupMemberInfo joinMemberInfo;
    private final GroupMemberInfo operatorInfo;
    private final long operationTime;

    public GroupApplicationInfo(GroupApplicationDirection direction, GroupApplicationType type, String groupId,
            GroupMemberInfo inviterInfo, GroupMemberInfo joinMemberInfo, GroupMemberInfo operatorInfo,
            long operationTime) {
        this.direction = direction;
        this.type = type;
        this.groupId = groupId;
        this.inviterInfo = inviterInfo;
        this.joinMemberInfo = joinMemberInfo;
        this.operatorInfo = operatorInfo;
        this.operationTime = operationTime;
    }

    public GroupApplicationDirection getDirection() { return direction; }

    public GroupApplicationType getType() { return type; }

    public String getGroupId() { return groupId; }

    public GroupMemberInfo getInviterInfo() { return inviterInfo; }

    public GroupMemberInfo getJoinMemberInfo() { return joinMemberInfo; }

    public GroupMemberInfo getOperatorInfo() { return operatorInfo; }

    public long getOperationTime() { return operationTime; }
}

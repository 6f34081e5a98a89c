// Stand-in for RongCloud's IM SDK (IMLib): a group member.
package io.rong.imlib.model;

public class GroupMemberInfo {
    private final String userId;
    private final String name;
    private final String nickname;

    public GroupMemberInfo(String userId, String name, String nickname) {
        this.userId = userId;
        this.name = name;
        this.nickname = nickname;
    }

    public String getUserId() { return userId; }

    public String getName() { return name; }

    public String getNickname() { return nickname; }
}

// Stand-in for RongCloud's IM SDK (IMLib): a friend entry.
package io.rong.imlib.model;

public class FriendInfo {
    private final String userId;
    private final String name;
    private final String remark;

    public FriendInfo(String userId, String name, String remark) {
        this.userId = userId;
        this.name = name;
        this.remark = remark;
    }

    public String getUserId() { return userId; }

    public String getName() { return name; }

    public String getRemark() { return remark; }
}

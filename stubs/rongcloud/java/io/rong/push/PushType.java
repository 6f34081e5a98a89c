// Stand-in for RongCloud's push SDK: the push channels.
package io.rong.push;

public enum PushType {
    RONG("rong"), HUAWEI("huawei"), XIAOMI("xiaomi"), MEIZU("meizu"), VIVO("vivo"), OPPO("oppo"),
    GOOGLE_FCM("fcm"), HONOR("honor");

    private final String name;

    PushType(String name) { this.name = name; }

    public String getName() { return name; }
}

// Stand-in for RongCloud's IMKit: user/group info from the app's providers, with a cache and observers.
package io.rong.imkit.userinfo;

import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    public static RongUserInfoManager getInstance() { return INSTANCE; }

    public interface UserDataObserver {
        void onUserUpdate(UserInfo info);

        void onGroupUpdate(Group group);

        void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo);
    }

    private volatile UserDataProvider.UserInfoProvider userInfoProvider;
    private volatile UserDataProvider.GroupInfoProvider groupInfoProvider;
    private volatile boolean cacheUsers;
    private volatile boolean cacheGroups;
    private final Map<String, UserInfo> users = new ConcurrentHashMap<>();
    private final Map<String, Group> groups = new ConcurrentHashMap<>();
    private final List<UserDataObserver> observers = new CopyOnWriteArrayList<>();

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUsers = isCacheUserInfo;
        users.clear();
    }

    public void setGroupInfoProvider(UserDataProvider.GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
        cacheGroups = isCacheGroupInfo;
        groups.clear();
    }

    /** Cached info, else what the provider gives (asked every time when caching is off). */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        UserInfo cached = users.get(userId);
        if (cached != null) return cached;
        UserDataProvider.UserInfoProvider p = userInfoProvider;
        UserInfo info = p == null ? null : p.getUserInfo(userId);
        if (info != null && cacheUsers) users.put(userId, info);
        return info;
    }

    public Group getGroupInfo(String groupId) {
        if (groupId == null) return null;
        Group cached = groups.get(groupId);
        if (cached != null) return cached;
        UserDataProvider.GroupInfoProvider p = groupInfoProvider;
        Group group = p == null ? null : p.getGroupInfo(groupId);
        if (group != null && cacheGroups) groups.put(groupId, group);
        return group;
    }

    public void refreshGroupInfoCache(final Group group) {
        if (group == null || group.getId() == null) return;
        groups.put(group.getId(), group);
        notifyObservers(() -> {
            for (UserDataObserver o : observers) o.onGroupUpdate(group);
        });
    }

    public void addUserDataObserver(UserDataObserver observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public void removeUserDataObserver(UserDataObserver observer) {
        observers.remove(observer);
    }

    private static void notifyObservers(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}

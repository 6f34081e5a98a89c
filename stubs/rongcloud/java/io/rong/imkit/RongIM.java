// Stand-in for RongCloud's IMKit facade: init/connect/logout, opening conversations, history and
// conversation lists, group info. All backed by the in-process store in RongCoreClient.
package io.rong.imkit;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;

import java.util.List;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static RongIMClient.ConnectionStatusListener statusListener;

    public static RongIM getInstance() { return INSTANCE; }

    public static void init(Application application, String appKey, boolean enablePush) {
        IMCenter.getInstance().init(application, appKey, enablePush);
    }

    /** Answers on the main thread: onDatabaseOpened, then onSuccess(userId); RC_CONNECTION_EXIST when connected. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    /** One app-wide connection listener (replaces the previous one). */
    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongCoreClient core = RongCoreClient.getInstance();
        if (statusListener != null) core.removeConnectionStatusListener(statusListener);
        statusListener = listener;
        core.addConnectionStatusListener(listener);
    }

    public static void setGroupInfoProvider(UserDataProvider.GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(provider, isCacheGroupInfo);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        Bundle extras = new Bundle();
        extras.putString(RouteUtils.TITLE, title);
        RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.GROUP, groupId, extras);
    }

    /** Opens a conversation at the first message sent at or after fixedMsgSentTime (extra indexTime). */
    public void startConversation(Context context, ConversationIdentifier identifier, String title, long fixedMsgSentTime) {
        Bundle extras = new Bundle();
        extras.putString(RouteUtils.TITLE, title);
        extras.putLong(RouteUtils.INDEX_MESSAGE_TIME, fixedMsgSentTime);
        RouteUtils.routeToConversationActivity(context, identifier.getType(), identifier.getTargetId(), extras);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
            int count, RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getHistoryMessages(type, targetId, oldestMessageId, count, callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback,
            Conversation.ConversationType... types) {
        RongIMClient.getInstance().getConversationList(callback, types);
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().refreshGroupInfoCache(group);
    }

    public void logout() {
        RongCoreClient.getInstance().logout();
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongCoreClient.getInstance().getCurrentConnectionStatus();
    }
}

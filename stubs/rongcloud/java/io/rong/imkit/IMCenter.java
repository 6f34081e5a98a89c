// Stand-in for RongCloud's IMKit centre: kit-side entry to the in-process IM store (RongCoreClient):
// init state, listeners, sending, media "download", row refresh, and local notifications for new
// messages of conversations that are not on screen (asked of NotificationConfig's interceptor first).
package io.rong.imkit;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import io.rong.common.FileUtils;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.notification.DefaultInterceptor;
import io.rong.imkit.notification.NotificationConfig;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MediaMessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();
    private static final String CHANNEL_ID = "rc_notification_id";

    private volatile Context context;
    private final List<MessageViewModel> viewModels = new CopyOnWriteArrayList<>();
    private final RongIMClient.OnReceiveMessageListener notifier = (message, left) -> {
        notifyIfNeeded(message);
        return false;
    };

    public static IMCenter getInstance() { return INSTANCE; }

    /** Called by RongIM.init. */
    public void init(Application application, String appKey, boolean enablePush) {
        // appKey and enablePush are ignored here, where the SDK initialises its client with the
        // app key and sets up push when enablePush is true.
        if (context == null) RongCoreClient.getInstance().addOnReceiveMessageListener(notifier);
        context = application.getApplicationContext();
    }

    public boolean isInitialized() { return context != null; }

    public Context getContext() { return context; }

    public void addConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongCoreClient.getInstance().addConnectionStatusListener(listener);
    }

    public void removeConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongCoreClient.getInstance().removeConnectionStatusListener(listener);
    }

    public void addConversationStatusListener(RongIMClient.ConversationStatusListener listener) {
        RongCoreClient.getInstance().addConversationStatusListener(listener);
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongCoreClient.getInstance().addOnReceiveMessageListener(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongCoreClient.getInstance().removeOnReceiveMessageListener(listener);
    }

    /** Sends as the connected user; open conversations show it through their receive listener. */
    public void sendMessage(Message message, String pushContent, String pushData,
            IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are dropped here, where the SDK gives them to the server as the
        // text and extra data of the remote push for receivers who are offline.
        RongCoreClient.getInstance().sendMessage(message, callback);
    }

    /**
     * No media server exists: a body whose local file is there, or whose media url is itself local
     * (file:// or content://), "downloads" at once; anything else fails.
     */
    public void downloadMediaMessage(Message message, IRongCallback.IDownloadMediaMessageCallback callback) {
        MessageContent content = message == null ? null : message.getContent();
        if (content instanceof MediaMessageContent) {
            MediaMessageContent media = (MediaMessageContent) content;
            Context ctx = context;
            if (ctx != null && FileUtils.isFileExistsWithUri(ctx, media.getLocalPath())) {
                callback.onProgress(message, 100);
                callback.onSuccess(message);
                return;
            }
            Uri url = media.getMediaUrl();
            if (ctx != null && url != null && ("file".equals(url.getScheme()) || "content".equals(url.getScheme()))
                    && FileUtils.isFileExistsWithUri(ctx, url)) {
                media.setLocalPath(url);
                callback.onProgress(message, 100);
                callback.onSuccess(message);
                return;
            }
        }
        callback.onError(message, RongIMClient.ErrorCode.RC_MEDIA_NOT_FOUND);
    }

    /** Re-draws the rows of open lists of that conversation. */
    public void refreshConversationMessageViews(String targetId) {
        for (MessageViewModel vm : viewModels) {
            if (targetId != null && targetId.equals(vm.getTargetId())) vm.refreshAllMessage();
        }
    }

    public void registerMessageViewModel(MessageViewModel vm) {
        viewModels.add(vm);
    }

    public void unregisterMessageViewModel(MessageViewModel vm) {
        viewModels.remove(vm);
    }

    private void notifyIfNeeded(Message message) {
        Context ctx = context;
        RongCoreClient core = RongCoreClient.getInstance();
        String me = core.getCurrentUserId();
        if (ctx == null || me == null || me.equals(message.getSenderUserId())) return;
        if (core.isConversationOpen(message.getConversationType(), message.getTargetId())) return;
        NotificationConfig config = RongConfigCenter.notificationConfig();
        if (config.getForegroundOtherPageAction() != NotificationConfig.ForegroundOtherPageAction.Notification) return;
        DefaultInterceptor interceptor = config.getInterceptor();
        if (interceptor != null && interceptor.isNotificationIntercepted(message)) return;
        try {
            NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            }
            Intent intent = RouteUtils.conversationIntent(ctx, message.getConversationType(), message.getTargetId(), null);
            PendingIntent pi = PendingIntent.getActivity(ctx, message.getTargetId().hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification.Builder b = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(ctx, CHANNEL_ID) : new Notification.Builder(ctx);
            int icon = ctx.getApplicationInfo().icon != 0 ? ctx.getApplicationInfo().icon : android.R.drawable.sym_action_chat;
            b.setSmallIcon(icon)
                    .setContentTitle(titleOf(message))
                    .setContentText(summaryOf(ctx, message.getContent()))
                    .setContentIntent(pi)
                    .setAutoCancel(true);
            nm.notify(message.getTargetId().hashCode(), b.build());
        } catch (RuntimeException e) {
            android.util.Log.w("IMCenter", "notification not shown: " + e);
        }
    }

    private static String titleOf(Message message) {
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            Group g = RongUserInfoManager.getInstance().getGroupInfo(message.getTargetId());
            if (g != null && g.getName() != null) return g.getName();
        }
        io.rong.imlib.model.UserInfo u = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        return u != null && u.getName() != null && !u.getName().isEmpty() ? u.getName() : message.getTargetId();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static CharSequence summaryOf(Context ctx, MessageContent content) {
        UiMessage probe = new UiMessage(Message.obtain(null, null, content));
        for (IMessageProvider p : new ArrayList<>(RongConfigCenter.conversationConfig().getMessageListProvider())) {
            if (p.isItemViewType(probe)) return p.getSummarySpannable(ctx, content);
        }
        return "";
    }
}

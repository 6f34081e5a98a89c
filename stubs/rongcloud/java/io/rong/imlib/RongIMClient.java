// Stand-in for RongCloud's IM SDK (IMLib): the client API over the in-process store in RongCoreClient.
// Query callbacks run on the calling thread; listeners are called on the main thread.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationStatus;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public static RongIMClient getInstance() { return INSTANCE; }

    /** Registers a custom message type by its @MessageTag so stored bodies decode back to it. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongCoreClient.getInstance().registerMessageType(type);
    }

    public static void connect(String token, ConnectCallback callback) {
        RongCoreClient.getInstance().connect(token, callback);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongCoreClient.getInstance().getCurrentConnectionStatus();
    }

    public String getCurrentUserId() {
        return RongCoreClient.getInstance().getCurrentUserId();
    }

    /** Messages older than oldestMessageId (all when it is <= 0), newest first, at most count. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
            int count, ResultCallback<List<Message>> callback) {
        callback.onSuccess(RongCoreClient.getInstance().getHistoryMessagesSync(type, targetId, oldestMessageId, count));
    }

    /** Conversations of the given types (all when none given), latest message first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        callback.onSuccess(RongCoreClient.getInstance().getConversationListSync(types));
    }

    /** Unread counted messages of one conversation. */
    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        callback.onSuccess(RongCoreClient.getInstance().getUnreadCountSync(type, targetId));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
            ResultCallback<Boolean> callback) {
        RongCoreClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        if (callback != null) callback.onSuccess(true);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode e);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { UNCONNECTED, CONNECTING, CONNECTED, TOKEN_INCORRECT, SIGN_OUT }

        void onChanged(ConnectionStatus status);
    }

    public interface ConversationStatusListener {
        void onStatusChanged(ConversationStatus[] conversationStatuses);
    }

    /** Told of every message the store takes in (own sends included; see getMessageDirection()). */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public enum ErrorCode {
        UNKNOWN(-1), RC_NET_UNAVAILABLE(30002), PARAMETER_ERROR(33003), RC_MSG_NOT_FOUND(33004),
        RC_MEDIA_NOT_FOUND(34002);

        private final int value;

        ErrorCode(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public enum ConnectionErrorCode {
        UNKNOWN(-1), RC_CONN_TOKEN_INCORRECT(31004), RC_CONNECTION_EXIST(34001);

        private final int value;

        ConnectionErrorCode(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR }
}

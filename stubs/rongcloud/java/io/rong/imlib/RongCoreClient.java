// Stand-in for RongCloud's IM SDK (IMLib core client): one in-process message store instead of RongCloud's
// server. Sending stores the message; conversations, history, unread counts and message reactions are
// computed from the store. A second party (e.g. the customer-service agent, or a stand-in server) takes
// part in the same process through sendMessageAs(...) and addMessageReaction(...). Conversations always
// notify (nothing sets a notification level here).
// Query callbacks run on the calling thread; listeners are called on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.GetMessageReactionsParam;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageReaction;
import io.rong.imlib.model.MessageReactionEventData;
import io.rong.imlib.model.MessageReactionOperationType;
import io.rong.imlib.model.MessageReactionSummaryQueryParam;
import io.rong.imlib.model.PagingQueryResult;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();

    public static RongCoreClient getInstance() { return INSTANCE; }

    public static String getVersion() { return "5.0.0-standin"; }

    private static final class Stored {
        final Message message;
        final boolean counted;
        boolean read;

        Stored(Message message, boolean counted, boolean read) {
            this.message = message;
            this.counted = counted;
            this.read = read;
        }
    }

    private final Object lock = new Object();
    private final Map<String, Class<? extends MessageContent>> typesByName = new HashMap<>();
    private final Map<String, List<Stored>> conversations = new LinkedHashMap<>();
    private final Map<String, Stored> byUid = new HashMap<>();
    private final Map<String, Integer> openViews = new HashMap<>();
    private final Map<String, LinkedHashMap<String, LinkedHashSet<String>>> reactions = new HashMap<>();
    private int nextMessageId = 1;

    private volatile String currentUserId;
    private volatile RongIMClient.ConnectionStatusListener.ConnectionStatus status =
            RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;

    private final List<RongIMClient.ConnectionStatusListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<RongIMClient.OnReceiveMessageListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<IRongCoreListener.MessageReactionListener> reactionListeners = new CopyOnWriteArrayList<>();
    private volatile IRongCoreListener.ConversationListener conversationListener;

    private RongCoreClient() {
        for (Class<? extends MessageContent> c : Arrays.asList(TextMessage.class, ImageMessage.class,
                GIFMessage.class, SightMessage.class, HQVoiceMessage.class, VoiceMessage.class,
                FileMessage.class, ReferenceMessage.class)) {
            registerMessageType(c);
        }
    }

    // ---- message types ----

    public void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        synchronized (lock) {
            typesByName.put(tag != null ? tag.value() : type.getName(), type);
        }
    }

    /** The @MessageTag value of a body (its class name when it has none). */
    public static String objectNameOf(MessageContent content) {
        if (content == null) return null;
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag != null ? tag.value() : content.getClass().getName();
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag != null ? tag.flag() : MessageTag.ISPERSISTED;
    }

    /** Builds a body of a registered type from its encode() bytes; null when the type is unknown. */
    public MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type;
        synchronized (lock) {
            type = typesByName.get(objectName);
        }
        if (type == null) return null;
        try {
            return type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- connection ----

    /** A token "userId:secret" connects as userId; any other token is itself the user id. */
    public void connect(final String token, final RongIMClient.ConnectCallback callback) {
        main().post(() -> {
            if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                callback.onError(RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST);
                return;
            }
            if (token == null || token.trim().isEmpty()) {
                setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                return;
            }
            int colon = token.indexOf(':');
            String userId = colon > 0 ? token.substring(0, colon) : token;
            setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING);
            callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            currentUserId = userId;
            setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
            callback.onSuccess(userId);
        });
    }

    public void logout() {
        currentUserId = null;
        setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    private void setStatus(final RongIMClient.ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        runOnMain(() -> {
            for (RongIMClient.ConnectionStatusListener l : connectionListeners) l.onChanged(s);
        });
    }

    public void addConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        connectionListeners.remove(listener);
    }

    /** No conversation status ever changes here, so the listener is never called. */
    public void addConversationStatusListener(RongIMClient.ConversationStatusListener listener) {}

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) receiveListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveListeners.remove(listener);
    }

    // ---- sending ----

    /** Sends as the connected user: stores the message and tells the receive listeners. */
    public void sendMessage(final Message message, final IRongCallback.ISendMessageCallback callback) {
        final String sender = currentUserId;
        if (sender == null || message == null || message.getContent() == null || message.getTargetId() == null) {
            if (callback != null) {
                runOnMain(() -> callback.onError(message, sender == null
                        ? RongIMClient.ErrorCode.RC_NET_UNAVAILABLE : RongIMClient.ErrorCode.PARAMETER_ERROR));
            }
            return;
        }
        store(message, sender);
        runOnMain(() -> {
            if (callback != null) {
                callback.onAttached(message);
                callback.onSuccess(message);
            }
            deliver(message);
        });
    }

    /**
     * Stand-in hook for the second party played in the same process: stores a message sent by
     * senderUserId into the conversation (the body round-trips through encode() and its byte[]
     * constructor, as over the wire) and delivers it to the listeners and any open conversation.
     */
    public Message sendMessageAs(String senderUserId, Conversation.ConversationType type, String targetId,
            MessageContent content) {
        MessageContent body = content;
        MessageContent decoded = decode(objectNameOf(content), content.encode());
        if (decoded != null) body = decoded;
        final Message message = Message.obtain(targetId, type, body);
        store(message, senderUserId);
        runOnMain(() -> deliver(message));
        return message;
    }

    private void store(Message message, String sender) {
        String key = key(message.getConversationType(), message.getTargetId());
        synchronized (lock) {
            message.setMessageId(nextMessageId++);
            if (message.getUId() == null || message.getUId().isEmpty()) {
                message.setUId(UUID.randomUUID().toString().toUpperCase());
            }
            message.setSenderUserId(sender);
            message.setSentTime(System.currentTimeMillis());
            message.setObjectName(objectNameOf(message.getContent()));
            boolean own = sender != null && sender.equals(currentUserId);
            message.setMessageDirection(own ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
            boolean counted = (flagOf(message.getContent()) & 2) != 0;
            Stored s = new Stored(message, counted, own || openViews.containsKey(key));
            List<Stored> list = conversations.get(key);
            if (list == null) {
                list = new ArrayList<>();
                conversations.put(key, list);
            }
            list.add(s);
            byUid.put(message.getUId(), s);
        }
    }

    private void deliver(Message message) {
        for (RongIMClient.OnReceiveMessageListener l : receiveListeners) l.onReceived(message, 0);
    }

    // ---- queries (stand-in helpers; answer at once) ----

    public List<Message> getHistoryMessagesSync(Conversation.ConversationType type, String targetId,
            int oldestMessageId, int count) {
        List<Message> result = new ArrayList<>();
        synchronized (lock) {
            List<Stored> list = conversations.get(key(type, targetId));
            if (list == null) return result;
            for (int i = list.size() - 1; i >= 0 && result.size() < count; i--) {
                Message m = list.get(i).message;
                if (oldestMessageId <= 0 || m.getMessageId() < oldestMessageId) result.add(directed(m));
            }
        }
        return result;
    }

    public List<Conversation> getConversationListSync(Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        List<Conversation.ConversationType> wanted = types == null ? Collections.emptyList() : Arrays.asList(types);
        synchronized (lock) {
            for (List<Stored> list : conversations.values()) {
                Message last = list.get(list.size() - 1).message;
                if (!wanted.isEmpty() && !wanted.contains(last.getConversationType())) continue;
                result.add(conversationOf(last.getConversationType(), last.getTargetId()));
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return result;
    }

    public Conversation getConversationSync(Conversation.ConversationType type, String targetId) {
        synchronized (lock) {
            return conversations.containsKey(key(type, targetId)) ? conversationOf(type, targetId) : null;
        }
    }

    public Message getMessageByUidSync(String uid) {
        synchronized (lock) {
            Stored s = uid == null ? null : byUid.get(uid);
            return s == null ? null : directed(s.message);
        }
    }

    public int getUnreadCountSync(Conversation.ConversationType type, String targetId) {
        synchronized (lock) {
            return unread(key(type, targetId));
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        synchronized (lock) {
            List<Stored> list = conversations.get(key(type, targetId));
            if (list != null) for (Stored s : list) s.read = true;
        }
    }

    /** Stand-in hook for IMKit: while a conversation is on screen its new messages arrive read. */
    public void setConversationOpen(Conversation.ConversationType type, String targetId, boolean open) {
        String key = key(type, targetId);
        synchronized (lock) {
            int n = (openViews.containsKey(key) ? openViews.get(key) : 0) + (open ? 1 : -1);
            if (n > 0) openViews.put(key, n);
            else openViews.remove(key);
        }
        if (open) clearMessagesUnreadStatus(type, targetId);
    }

    public boolean isConversationOpen(Conversation.ConversationType type, String targetId) {
        synchronized (lock) {
            return openViews.containsKey(key(type, targetId));
        }
    }

    private Conversation conversationOf(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        List<Stored> list = conversations.get(key);
        Message last = list == null || list.isEmpty() ? null : directed(list.get(list.size() - 1).message);
        return new Conversation(type, targetId, unread(key), last,
                Conversation.ConversationNotificationStatus.NOTIFY, 0);
    }

    private int unread(String key) {
        List<Stored> list = conversations.get(key);
        int n = 0;
        if (list != null) for (Stored s : list) if (s.counted && !s.read) n++;
        return n;
    }

    /** The direction as seen by the connected user. */
    private Message directed(Message m) {
        String me = currentUserId;
        m.setMessageDirection(me != null && me.equals(m.getSenderUserId())
                ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        return m;
    }

    public void getConversationListByPage(IRongCoreCallback.ResultCallback<List<Conversation>> callback,
            long timeStamp, int count, boolean topPriority, Conversation.ConversationType... types) {
        List<Conversation> page = new ArrayList<>();
        for (Conversation c : getConversationListSync(types)) {
            if (page.size() >= count) break;
            if (timeStamp <= 0 || c.getSentTime() < timeStamp) page.add(c);
        }
        callback.onSuccess(page);
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
            IRongCoreCallback.ResultCallback<Conversation> callback) {
        callback.onSuccess(getConversationSync(type, targetId));
    }

    public void getMessageByUid(String uid, IRongCoreCallback.ResultCallback<Message> callback) {
        Message m = getMessageByUidSync(uid);
        if (m != null) callback.onSuccess(m);
        else callback.onError(IRongCoreEnum.CoreErrorCode.RC_MSG_NOT_FOUND);
    }

    public void setConversationListener(IRongCoreListener.ConversationListener listener) {
        conversationListener = listener;
    }

    /** The store is the server, so the pull finishes at once with code 0. */
    public void getRemoteConversations(IRongCoreCallback.OperationCallback callback) {
        callback.onSuccess();
        IRongCoreListener.ConversationListener l = conversationListener;
        if (l != null) {
            l.onConversationSync();
            l.onConversationPulled(0);
        }
    }

    // ---- message reactions ----

    public void addMessageReactionListener(IRongCoreListener.MessageReactionListener listener) {
        if (listener != null && !reactionListeners.contains(listener)) reactionListeners.add(listener);
    }

    /** Reaction summaries of the asked messages; messages without reactions are left out. */
    public void batchGetMessageReactionSummaries(MessageReactionSummaryQueryParam param,
            IRongCoreCallback.ResultCallback<Map<String, List<MessageReaction>>> callback) {
        Map<String, List<MessageReaction>> result = new HashMap<>();
        synchronized (lock) {
            for (String uid : param.getMessageUIds()) {
                List<MessageReaction> list = reactionsOf(uid, Integer.MAX_VALUE);
                if (!list.isEmpty()) result.put(uid, list);
            }
        }
        callback.onSuccess(result);
    }

    public void getMessageReactions(GetMessageReactionsParam param,
            IRongCoreCallback.PageResultCallback<MessageReaction> callback) {
        List<MessageReaction> list;
        int total;
        synchronized (lock) {
            list = reactionsOf(param.getMessageUId(), param.getCount());
            total = reactionsOf(param.getMessageUId(), Integer.MAX_VALUE).size();
        }
        callback.onSuccess(new PagingQueryResult<>(list, total));
    }

    private List<MessageReaction> reactionsOf(String uid, int count) {
        List<MessageReaction> list = new ArrayList<>();
        LinkedHashMap<String, LinkedHashSet<String>> map = reactions.get(uid);
        if (map == null) return list;
        for (Map.Entry<String, LinkedHashSet<String>> e : map.entrySet()) {
            if (list.size() >= count) break;
            list.add(new MessageReaction(e.getKey(), new ArrayList<>(e.getValue())));
        }
        return list;
    }

    /** Stand-in hook (e.g. for a stand-in server): userId adds a reaction to a stored message. */
    public boolean addMessageReaction(String messageUId, String reactionId, String userId) {
        ConversationIdentifier id;
        synchronized (lock) {
            Stored s = byUid.get(messageUId);
            if (s == null) return false;
            LinkedHashMap<String, LinkedHashSet<String>> map = reactions.get(messageUId);
            if (map == null) {
                map = new LinkedHashMap<>();
                reactions.put(messageUId, map);
            }
            LinkedHashSet<String> users = map.get(reactionId);
            if (users == null) {
                users = new LinkedHashSet<>();
                map.put(reactionId, users);
            }
            users.add(userId);
            id = identifierOf(s.message);
        }
        fireReaction(new MessageReactionEventData(messageUId, MessageReactionOperationType.ADDED, id, reactionId, userId));
        return true;
    }

    private void fireReaction(MessageReactionEventData event) {
        final List<MessageReactionEventData> events = Collections.singletonList(event);
        runOnMain(() -> {
            for (IRongCoreListener.MessageReactionListener l : reactionListeners) l.onMessageReactionChanged(events);
        });
    }

    private static ConversationIdentifier identifierOf(Message m) {
        return ConversationIdentifier.obtain(m.getConversationType(), m.getTargetId(), "");
    }

    // ---- helpers ----

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? -1 : type.getValue()) + "|" + targetId;
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else main().post(r);
    }
}

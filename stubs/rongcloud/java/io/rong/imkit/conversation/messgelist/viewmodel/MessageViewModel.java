// Stand-in for RongCloud's IMKit: the message list of one open conversation, read from the in-process store.
// New messages of the conversation are appended as they arrive; onRefresh loads older history.
package io.rong.imkit.conversation.messgelist.viewmodel;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageViewModel extends AndroidViewModel {
    private final List<UiMessage> uiMessages = new ArrayList<>();
    private final MutableLiveData<List<UiMessage>> liveData = new MutableLiveData<>();
    private Conversation.ConversationType conversationType;
    private String targetId;
    private long indexTime;
    private boolean hasMoreHistory = true;

    private final RongIMClient.OnReceiveMessageListener receiver = (message, left) -> {
        if (targetId != null && targetId.equals(message.getTargetId())
                && message.getConversationType() == conversationType && indexOf(message.getUId()) < 0) {
            uiMessages.add(new UiMessage(message));
            publish();
        }
        return false;
    };

    public MessageViewModel(Application application) {
        super(application);
    }

    /** Opens the list on a conversation; indexTime > 0 starts it at the first message from that time on. */
    public void bindConversation(Conversation.ConversationType type, String targetId, long indexTime) {
        if (this.targetId != null) return;
        this.conversationType = type;
        this.targetId = targetId;
        this.indexTime = indexTime;
        IMCenter.getInstance().addOnReceiveMessageListener(receiver);
        IMCenter.getInstance().registerMessageViewModel(this);
        load();
    }

    private void load() {
        uiMessages.clear();
        List<Message> newestFirst;
        if (indexTime > 0) {
            newestFirst = new ArrayList<>();
            List<Message> all = RongCoreClient.getInstance().getHistoryMessagesSync(conversationType, targetId, -1, Integer.MAX_VALUE);
            for (Message m : all) if (m.getSentTime() >= indexTime) newestFirst.add(m);
            hasMoreHistory = all.size() > newestFirst.size();
        } else {
            int count = pageSize();
            newestFirst = RongCoreClient.getInstance().getHistoryMessagesSync(conversationType, targetId, -1, count);
            hasMoreHistory = newestFirst.size() >= count;
        }
        addOlder(newestFirst);
        publish();
    }

    public LiveData<List<UiMessage>> getUiMessageLiveData() { return liveData; }

    /** The rows, oldest first. */
    public List<UiMessage> getUiMessages() { return new ArrayList<>(uiMessages); }

    public boolean hasMoreHistory() { return hasMoreHistory; }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public long getIndexTime() { return indexTime; }

    /** Loads the latest page when empty, else the page older than the first row. */
    public void onRefresh() {
        if (targetId == null) return;
        if (uiMessages.isEmpty()) {
            indexTime = 0;
            load();
            return;
        }
        int count = pageSize();
        int oldest = uiMessages.get(0).getMessage().getMessageId();
        // Reads only the local store; the kit's view model also fetches from the server when local
        // history runs out.
        List<Message> older = RongCoreClient.getInstance().getHistoryMessagesSync(conversationType, targetId, oldest, count);
        hasMoreHistory = older.size() >= count;
        if (older.isEmpty()) return;
        addOlder(older);
        publish();
    }

    /** Re-draws every row (e.g. after a message's state changed elsewhere). */
    public void refreshAllMessage() {
        publish();
    }

    private void addOlder(List<Message> newestFirst) {
        List<UiMessage> rows = new ArrayList<>();
        for (Message m : newestFirst) rows.add(new UiMessage(m));
        Collections.reverse(rows);
        uiMessages.addAll(0, rows);
    }

    private int indexOf(String uid) {
        for (int i = 0; i < uiMessages.size(); i++) {
            if (uid != null && uid.equals(uiMessages.get(i).getUId())) return i;
        }
        return -1;
    }

    private int pageSize() {
        return Math.max(1, RongConfigCenter.conversationConfig().getConversationHistoryMessageCount());
    }

    private void publish() {
        List<UiMessage> copy = new ArrayList<>(uiMessages);
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.setValue(copy);
        else liveData.postValue(copy);
    }

    @Override
    protected void onCleared() {
        IMCenter.getInstance().removeOnReceiveMessageListener(receiver);
        IMCenter.getInstance().unregisterMessageViewModel(this);
    }
}

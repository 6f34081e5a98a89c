// Stand-in for RongCloud's IMKit: the conversation page (message list + plain text input bar).
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.feature.mention.IMentionedInputListener;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private MessageViewModel viewModel;
    private RecyclerView list;
    private MessageListAdapter adapter;
    private boolean firstLoad = true;
    private String lastShownUid;

    public static ConversationFragment newInstance(Conversation.ConversationType type, String targetId, long indexTime) {
        Bundle args = new Bundle();
        args.putString(RouteUtils.CONVERSATION_TYPE, type == null ? null : type.name());
        args.putString(RouteUtils.TARGET_ID, targetId);
        args.putLong(RouteUtils.INDEX_MESSAGE_TIME, indexTime);
        ConversationFragment f = new ConversationFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rc_conversation_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String type = args.getString(RouteUtils.CONVERSATION_TYPE);
        conversationType = type == null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.valueOf(type);
        targetId = args.getString(RouteUtils.TARGET_ID);
        long indexTime = args.getLong(RouteUtils.INDEX_MESSAGE_TIME);

        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        viewModel.bindConversation(conversationType, targetId, indexTime);

        list = view.findViewById(R.id.rc_message_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new MessageListAdapter();
        list.setAdapter(adapter);
        // Older pages load when the list is scrolled up to its top, not through the kit's
        // pull-to-refresh layout.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy < 0 && !rv.canScrollVertically(-1) && viewModel.hasMoreHistory()) viewModel.onRefresh();
            }
        });
        viewModel.getUiMessageLiveData().observe(getViewLifecycleOwner(), rows -> {
            if (list.isComputingLayout()) list.post(() -> show(rows));
            else show(rows);
        });

        // A plain text box takes the place of the kit's input bar with its voice, emoji and plugin
        // panels, so only text can be sent.
        final EditText input = view.findViewById(R.id.rc_edit_text);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                IMentionedInputListener l = RongMentionManager.getInstance().getMentionedInputListener();
                if (l != null && count == 1 && s.charAt(start) == '@') l.onMentionedInput(conversationType, targetId);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        view.findViewById(R.id.rc_send_toggle).setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.trim().isEmpty() || targetId == null) return;
            Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(text));
            IMCenter.getInstance().sendMessage(message, null, null, null);
            input.setText("");
        });
    }

    private void show(List<UiMessage> rows) {
        String last = rows.isEmpty() ? null : rows.get(rows.size() - 1).getUId();
        boolean appended = last != null && !last.equals(lastShownUid);
        lastShownUid = last;
        adapter.setData(rows);
        if (rows.isEmpty()) return;
        if (firstLoad) {
            firstLoad = false;
            list.scrollToPosition(viewModel.getIndexTime() > 0 ? 0 : rows.size() - 1);
        } else if (appended) {
            list.scrollToPosition(rows.size() - 1);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        RongCoreClient.getInstance().setConversationOpen(conversationType, targetId, true);
    }

    @Override
    public void onPause() {
        RongCoreClient.getInstance().setConversationOpen(conversationType, targetId, false);
        super.onPause();
    }
}

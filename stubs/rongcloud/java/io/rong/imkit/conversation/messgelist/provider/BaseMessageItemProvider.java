// Stand-in for RongCloud's IMKit: a message row = time, sender name, portrait and a (bubbled) content area;
// subclasses create and bind the content.
package io.rong.imkit.conversation.messgelist.provider;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IMessageProvider<T> {
    private static final long TIME_GAP_MS = 3 * 60 * 1000L;

    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_message, parent, false);
        FrameLayout content = row.findViewById(R.id.rc_content);
        ViewHolder contentHolder = onCreateMessageContentViewHolder(content, viewType);
        content.addView(contentHolder.itemView);
        row.setTag(R.id.rc_content, contentHolder);
        return new ViewHolder(parent.getContext(), row);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(final ViewHolder holder, final UiMessage uiMessage, final int position,
            final List<UiMessage> list, final IViewProviderListener<UiMessage> listener) {
        Message message = uiMessage.getMessage();
        boolean self = message.getMessageDirection() == Message.MessageDirection.SEND;

        TextView time = holder.getView(R.id.rc_time);
        long prev = position > 0 && position - 1 < list.size() ? list.get(position - 1).getMessage().getSentTime() : 0;
        boolean showTime = position == 0 || message.getSentTime() - prev > TIME_GAP_MS;
        time.setVisibility(showTime ? View.VISIBLE : View.GONE);
        time.setText(RongDateUtils.formatMessageTime(message.getSentTime()));

        UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        TextView name = holder.getView(R.id.rc_title);
        boolean showName = !self && message.getConversationType() == Conversation.ConversationType.GROUP
                && RongConfigCenter.conversationConfig().isShowReceiverUserTitle();
        name.setVisibility(showName ? View.VISIBLE : View.GONE);
        name.setText(sender != null && sender.getName() != null ? sender.getName() : message.getSenderUserId());

        ImageView left = holder.getView(R.id.rc_left_portrait);
        ImageView right = holder.getView(R.id.rc_right_portrait);
        ImageView portrait = self ? right : left;
        left.setVisibility(!self && mConfig.showPortrait ? View.VISIBLE : View.GONE);
        right.setVisibility(self && mConfig.showPortrait ? View.VISIBLE : View.GONE);
        if (sender != null && sender.getPortraitUri() != null) portrait.setImageURI(sender.getPortraitUri());
        else portrait.setImageResource(R.drawable.rc_default_portrait);

        LinearLayout layout = holder.getView(R.id.rc_layout);
        layout.setGravity(self ? Gravity.END : Gravity.START);

        FrameLayout content = holder.getView(R.id.rc_content);
        int pad = mConfig.showContentBubble ? (int) (10 * content.getResources().getDisplayMetrics().density) : 0;
        content.setBackgroundResource(mConfig.showContentBubble
                ? (self ? R.drawable.rc_bubble_send : R.drawable.rc_bubble_receive) : 0);
        content.setPadding(pad, pad, pad, pad);

        final ViewHolder contentHolder = (ViewHolder) holder.itemView.getTag(R.id.rc_content);
        final T body = (T) message.getContent();
        // Only a tap on the content is wired; the kit's rows also handle long press and portrait
        // taps, and they draw send status and read state, which this stub never draws.
        content.setOnClickListener(v -> onItemClick(contentHolder, body, uiMessage, position, list, listener));
        bindMessageContentViewHolder(contentHolder, holder, body, uiMessage, position, list, listener);
    }

    @Override
    public boolean isItemViewType(UiMessage item) {
        return item != null && item.getMessage() != null && isMessageViewType(item.getMessage().getContent());
    }

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t,
            UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    /** True when the click is handled. */
    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position,
            List<UiMessage> list, IViewProviderListener<UiMessage> listener);
}

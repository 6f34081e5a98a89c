// Stand-in for RongCloud's IMKit: catch-all rows for bodies no other provider takes (a short label).
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

public class UnknownMessageItemProvider extends BaseMessageItemProvider<MessageContent> {

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_text_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, MessageContent content,
            UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        holder.setText(R.id.rc_text, label(content));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, MessageContent content, UiMessage uiMessage, int position,
            List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent content) {
        return new SpannableString(label(content));
    }

    static String label(MessageContent content) {
        // Image, GIF, video, voice and file bodies get only a label here; the kit draws each of
        // them with its own provider.
        if (content instanceof ImageMessage) return "[图片]";
        if (content instanceof GIFMessage) return "[动图]";
        if (content instanceof SightMessage) return "[视频]";
        if (content instanceof HQVoiceMessage || content instanceof VoiceMessage) return "[语音]";
        if (content instanceof FileMessage) return "[文件] " + ((FileMessage) content).getName();
        if (content instanceof ReferenceMessage) {
            String text = ((ReferenceMessage) content).getEditSendText();
            return text == null ? "" : text;
        }
        return "[暂不支持此消息]";
    }
}

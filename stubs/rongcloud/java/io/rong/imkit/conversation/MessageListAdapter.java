// Stand-in for RongCloud's IMKit: the message list adapter; each row is drawn by the first provider that takes it.
package io.rong.imkit.conversation;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

class MessageListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final List<IMessageProvider<?>> providers = RongConfigCenter.conversationConfig().getMessageListProvider();
    /**
     * Every click type is ignored here; the kit's adapter hands clicks on to the message view
     * model.
     */
    private final IViewProviderListener<UiMessage> listener = (clickType, data) -> { };
    private List<UiMessage> data = new ArrayList<>();

    void setData(List<UiMessage> rows) {
        data = rows;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isItemViewType(data.get(position))) return i;
        }
        return providers.size() - 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return providers.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        providers.get(holder.getItemViewType()).bindViewHolder(holder, data.get(position), position, data, listener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}

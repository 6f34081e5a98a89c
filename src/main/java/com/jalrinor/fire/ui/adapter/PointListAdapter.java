package com.jalrinor.fire.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrinor.fire.databinding.ItemFavBinding;
import com.jalrinor.fire.model.Landmark;

import java.util.List;

/**
 * Favourite point rows: the point's icon, its title and a delete button, in the order of the list
 * given. Listeners get the row position and, as id, the point's item id.
 */
public class PointListAdapter extends RecyclerView.Adapter<PointListAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemFavBinding binding;

        ViewHolder(ItemFavBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private List<Landmark> mDataList;
    private AdapterView.OnItemClickListener listener;
    private AdapterView.OnItemLongClickListener longClickListener;

    public PointListAdapter(List<Landmark> mDataList) {
        this.mDataList = mDataList;
    }

    /**
     * Replaces the list and redraws. A null list shows no rows.
     */
    public void setData(List<Landmark> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setLongClickListener(AdapterView.OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemFavBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Landmark data = mDataList.get(position);
        holder.binding.recycleViewIv.setImageResource(RecyclerImageViewAdapter.iconOf(data.getLand_id()));
        holder.binding.recycleViewTv.setText(data.getTitle());

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(null, v, position, data.getId());
            }
        });
        // Both a long press on the row and the delete button ask the long-click listener, which
        // offers to delete the point.
        holder.itemView.setOnLongClickListener(v ->
                longClickListener != null && longClickListener.onItemLongClick(null, v, position, data.getId()));
        holder.binding.recycleViewTvDelete.setOnClickListener(v -> {
            if (longClickListener != null) {
                longClickListener.onItemLongClick(null, v, position, data.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}

package com.jalrinor.fire.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrinor.fire.R;
import com.jalrinor.fire.databinding.ItemPoiBinding;

/**
 * Horizontal strip of point icons for the add-point panel. The position of a cell is the icon id
 * stored with the point (Landmark land_id); the selected cell gets the selected background.
 */
public class RecyclerImageViewAdapter extends RecyclerView.Adapter<RecyclerImageViewAdapter.ViewHolder> {
    /**
     * Point icons by icon id: poi0 to poi10.
     */
    private static final int[] ICONS = {
            R.drawable.poi0, R.drawable.poi1, R.drawable.poi2, R.drawable.poi3, R.drawable.poi4,
            R.drawable.poi5, R.drawable.poi6, R.drawable.poi7, R.drawable.poi8, R.drawable.poi9,
            R.drawable.poi10
    };

    private final int count;
    private int selected = 0;
    private AdapterView.OnItemClickListener listener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemPoiBinding binding;

        ViewHolder(ItemPoiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public RecyclerImageViewAdapter(int count) {
        this.count = count;
    }

    /**
     * The drawable of an icon id; ids outside poi0 to poi10 fall back to the plain poi icon.
     */
    static int iconOf(int iconId) {
        return iconId >= 0 && iconId < ICONS.length ? ICONS[iconId] : R.drawable.poi;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the icon with this id as chosen and redraws the strip.
     */
    public void updateSelectedIcon(int iconId) {
        selected = iconId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPoiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.image.setImageResource(iconOf(position));
        holder.binding.image.setBackgroundResource(
                position == selected ? R.drawable.bg_poi_selected : R.drawable.bg_poi_unselected);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // No AdapterView behind a RecyclerView, so parent is null; id is the position.
                listener.onItemClick(null, v, position, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }
}

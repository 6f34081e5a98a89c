package com.jalrinor.fire.ui.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrinor.fire.databinding.ItemPriceOptionBinding;
import com.jalrinor.fire.model.vip.Vip;

import java.math.BigDecimal;
import java.util.List;

/**
 * Membership packages on the VIP page: title, discounted price and the struck-through original
 * price. One row is selected at a time; the selected row's views are in the selected state, so the
 * layout's state drawables show it.
 */
public class PriceOptionAdapter extends RecyclerView.Adapter<PriceOptionAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemPriceOptionBinding binding;

        ViewHolder(ItemPriceOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private List<Vip> mDataList;
    private int selectedPosition = -1;
    private OnItemClickListener listener;

    public void setData(List<Vip> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    /**
     * Only tells the listener; the listener decides whether the row becomes the selected one.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPriceOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Vip vip = mDataList.get(position);
        ItemPriceOptionBinding binding = holder.binding;
        binding.tvType.setText(vip.getTitle());
        // 98.0 shows as ¥98, 9.9 as ¥9.9.
        binding.tvPrice.setText("¥" + BigDecimal.valueOf(vip.getPrice_discount()).stripTrailingZeros().toPlainString());
        binding.tvOriginalPrice.setText(vip.getPrice_origin());
        binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // setSelected on the root reaches every child view.
        binding.getRoot().setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}

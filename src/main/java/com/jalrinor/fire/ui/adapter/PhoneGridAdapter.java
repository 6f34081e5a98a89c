/*
 * Builds the cells of a grid from a fastjson array plus one fixed customer-service cell. getView
 * picks the cell type by comparing the position with entryCount(). It inflates an
 * ItemPhoneBinding, or reuses the one kept in the recycled view's tag. On each bind it installs a
 * fresh click handler that reports the view, holder, position and type to the listener, if one is
 * set.
 */
package com.jalrinor.fire.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrinor.fire.databinding.ItemPhoneBinding;

/**
 * Grid on the update page: one cell per "res_info" entry, titled by its "title", and one last
 * cell (position == entry count) for customer service. Clicks go to the listener with the cell's
 * kind: TYPE_LINK for an entry, TYPE_SERVICE for the customer-service cell.
 */
public class PhoneGridAdapter extends BaseAdapter {
    public static final int TYPE_LINK = 0;
    public static final int TYPE_SERVICE = 1;

    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder holder, int position, int holderType);
    }

    public static class ViewHolder {
        public final ItemPhoneBinding binding;

        ViewHolder(ItemPhoneBinding binding) {
            this.binding = binding;
        }
    }

    private final Context context;
    private final JSONArray dataList;
    private OnItemClickListener listener;

    public PhoneGridAdapter(Context context, JSONArray dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private int entryCount() {
        // A null array counts as zero entries, so the getCount, getItem and getView methods all
        // work without data.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getCount() {
        // The extra cell means even a null or empty array shows the service cell. For example, 3
        // entries give a count of 4, and position 3 is the service cell.
        return entryCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The service cell has no backing entry, so null is returned for it.
        return position < entryCount() ? dataList.getJSONObject(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(ItemPhoneBinding.inflate(LayoutInflater.from(context), parent, false));
            convertView = holder.binding.getRoot();
            // The holder is stored in the tag so a recycled view gives its binding back without
            // inflating again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int holderType;
        if (position < entryCount()) {
            JSONObject entry = dataList.getJSONObject(position);
            holder.binding.tv.setText(entry.getString("title"));
            holderType = TYPE_LINK;
        } else {
            holder.binding.tv.setText("联系客服");
            holderType = TYPE_SERVICE;
        }
        ViewHolder clicked = holder;
        // A recycled view may now stand for another position, so the handler is replaced on every
        // bind and captures this bind's position and type. The listener is read at click time, so
        // one set after binding is still called.
        convertView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, clicked, position, holderType);
            }
        });
        return convertView;
    }
}

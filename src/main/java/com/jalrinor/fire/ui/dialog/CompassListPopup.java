/*
 * Bottom popup that lists compass categories taken from CompassListManager, each row holding a
 * three-column grid of that category's compass items. Tapping an item reports its id to the
 * OnCompassSelectListener and closes the popup. Tapping the item named "新建" first asks the manager
 * to create a custom compass, and reports the new id from that callback. Delete clicks on custom
 * items ask for confirmation, then remove the id from the "customLuopan" preference array and from
 * the category's item list. The category list is fetched once in the constructor and is then
 * handed to the adapter.
 */
package com.jalrinor.fire.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.jalrinor.fire.R;
import com.jalrinor.fire.Toasts;
import com.jalrinor.fire.compass.CompassListManager;
import com.jalrinor.fire.compass.bean.CpCategory;
import com.jalrinor.fire.compass.bean.CpItem;
import com.jalrinor.fire.ui.adapter.CompassGridAdapter;
import com.jalrinor.fire.utils.SPUtils;

import java.util.List;

public class CompassListPopup extends BottomPopupView {
    ImageView close;
    RecyclerView rv;
    List<CpCategory> list;

    OnCompassSelectListener listener;

    public CompassListPopup(@NonNull Context context, OnCompassSelectListener l) {
        super(context);
        // Fetched when the popup is constructed, before onCreate binds it to the adapter.
        list = CompassListManager.getInstance(context).getList();
        listener = l;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rv = findViewById(R.id.list);
        close = findViewById(R.id.close);
        // The outer list is a plain vertical list; each row nests its own grid.
        rv.setAdapter(new CompassListAdapter(list));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(manager);
        close.setOnClickListener(v ->
                dismiss()
        );
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_compass;
    }

    /**
     * Outer adapter with one row per category; each row gets its own CompassGridAdapter, built
     * during bind.
     */
    private class CompassListAdapter extends RecyclerView.Adapter {

        List<CpCategory> list;

        public CompassListAdapter(List<CpCategory> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dialog_compass_item_title, parent, false);
            return new MyViewHolder(v);
        }

        @SuppressLint({"ResourceType", "NotifyDataSetChanged"})
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            var cp = list.get(position);
            var myViewHolder = ((MyViewHolder) holder);
            myViewHolder.name.setText(cp.getName());

            // A new grid adapter is made on every bind, so the click handlers below capture this
            // row's category cp and this adapter.
            var adapter = new CompassGridAdapter(holder.itemView.getContext(), cp.getList());
            myViewHolder.gridView.setAdapter(adapter);
            // Span count 3 lays items out three per row, so 7 items fill rows of 3, 3 and 1.
            myViewHolder.gridView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(),3 ));
            adapter.setOnItemClickListener((obj, view, pos, id) -> {
                // pos indexes cp.getList(), the category's own items, not the outer category list.
                CpItem item = (CpItem) cp.getList().get(pos);
                // The create entry is matched by its display name. The listener is not called here
                // but from addCustomCompass's callback with the new id lid, after initCustom.
                if ("新建".equals(item.getName())) {
                    // 新建是add动作
                    CompassListManager.getInstance(holder.itemView.getContext()).addCustomCompass(lid -> {
                        // 创建一个新的罗盘
                        CompassListManager.getInstance(holder.itemView.getContext()).initCustom();
                        listener.onClick(lid);
                        dismiss();
                    });
                    return;
                } else {
                    // 换罗盘不用重建
                    listener.onClick(item.getId());
                    dismiss();
                }
            });
            adapter.setOnDeleteClickListener((obj, view, pos, id) -> {
                CpItem item = (CpItem) cp.getList().get(pos);
                // Only custom items with a nonzero id can be deleted; built-in items and custom id
                // 0 return silently without a dialog.
                if (!(item.isCustom() && item.getId() != 0)) {
                    return;
                }
                new AlertDialog.Builder(holder.itemView.getContext())
                        .setTitle(R.string.title_alert)
                        .setMessage(R.string.delete_compass_confirm)
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            Toasts.showShort(R.string.delete_success);
                            // The stored id is removed first, then the in-memory item, then the
                            // whole grid is redrawn.
                            SPUtils.deleteInArray(holder.itemView.getContext(),"customLuopan", item.getId());
                            cp.getList().remove(pos);
                            adapter.notifyDataSetChanged();
                        }).setNegativeButton(R.string.cancel, (dialog, which) -> {

                        }).show();
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Caches the title text and nested grid found in dialog_compass_item_title.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView name;
            private RecyclerView gridView;

            public MyViewHolder(View v) {
                super(v);
                name = v.findViewById(R.id.name);
                gridView = v.findViewById(R.id.gridView);
            }
        }

    }
}

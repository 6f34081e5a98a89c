/*
 * Binds compass items into a grid of name-and-icon cells and reports taps and deletions through
 * two AdapterView listeners. The "新建" entry always gets a fixed icon; built-in items load a
 * drawable whose resource name is stored in the item and scale it to a 100dp square, while custom
 * items decode their image from a base64 string. A long press on a deletable item (custom with a
 * nonzero id, and a delete listener set) switches the whole adapter into delete mode and rebinds
 * every row, after which deletable rows show a delete icon that reports the item's id.
 */
package com.jalrinor.fire.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.maps.testapp.utils.BitmapUtils;
import com.jalrinor.fire.R;
import com.jalrinor.fire.compass.bean.CpItem;
import com.waygoo.widget.Utils;

import java.util.List;

public class CompassGridAdapter extends RecyclerView.Adapter {
    public int lastPosition = -1;
    /**
     * Shared by all rows; once a long press sets it, no method in this class sets it back to
     * false.
     */
    private boolean deleteMode = false;
    //定义数据
    private Context context;
    private List<CpItem> dataList;
    private AdapterView.OnItemClickListener listener;
    private AdapterView.OnItemClickListener deleteClickListener;

    /**
     * Keeps the caller's list itself, so later changes to that list show up after a notify call.
     */
    public CompassGridAdapter(Context context, List<CpItem> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.dataList.forEach((item)->{

        });
    }

    //创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_compass_item_grid, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CpItem cpItem = dataList.get(position);
        MyViewHolder h= (MyViewHolder) holder;
        h.name.setText(cpItem.getName());

        String image = cpItem.getImage();
        // Checked before isCustom, so the "新建" entry uses the fixed icon whatever its other fields
        // hold.
        if("新建".equals(cpItem.getName())){
            h.icon.setImageResource(R.drawable.newc);
        }else{
            if(!cpItem.isCustom()){
                // The item's image string is treated as a drawable resource name looked up in this
                // app's package.
                int resId = context.getResources().getIdentifier(image, "drawable", context.getPackageName());
                Bitmap resizedBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                int w =100;
                // The 100dp size is converted to pixels for the current screen density, so the
                // bitmap matches the cell on any display.
                resizedBitmap = Bitmap.createScaledBitmap(resizedBitmap, Utils.dp2px(context,w), Utils.dp2px(context, w), true);
                h.icon.setImageBitmap(resizedBitmap);
            }else{
                Bitmap resizedBitmap = BitmapUtils.base642Bitmap(image);
                h.icon.setImageBitmap(resizedBitmap);
            }
        }

        // The listener gets the bound position and an id of 0; the id argument is not used for
        // plain taps.
        h.icon.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(null, v, position, 0);
            }
        });
        // Only custom items that already have a nonzero id can be deleted; built-in items and the
        // "新建" entry never show a delete icon.
        boolean temp = cpItem.isCustom()&&cpItem.getId() != 0;

        View.OnLongClickListener longClickListener = v -> {
            if (deleteClickListener != null&&temp) {
                deleteMode = true;
                // A full refresh is needed because delete mode changes the delete icon on every
                // deletable row, not only the pressed one.
                notifyDataSetChanged();
                return true;
            }
            return false;
        };

        h.itemView.setOnLongClickListener(longClickListener);
        h.icon.setOnLongClickListener(longClickListener);
        h.name.setOnLongClickListener(longClickListener);

        h.delete.setOnClickListener(v -> {
            if (deleteClickListener != null&&temp) {
                // The item id goes in the id argument, so the listener can delete by id instead of
                // position.
                deleteClickListener.onItemClick(null, v, position, cpItem.getId());
            }
        });


        if(deleteMode&&temp){
            h.delete.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the icon's space in the layout, so cells don't change size when
            // delete mode turns on.
            h.delete.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
        this.listener = listener;
    }
    public void setOnDeleteClickListener(AdapterView.OnItemClickListener listener){
        this.deleteClickListener = listener;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView icon,delete;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            delete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

}

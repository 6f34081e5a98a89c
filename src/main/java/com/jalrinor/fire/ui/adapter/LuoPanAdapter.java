/*
 * Shows a list of compass images, one bitmap per row, and marks the selected row with a
 * highlighted background. The starting selection comes from the constructor; a tap moves the
 * selection to the tapped row, redraws all rows and then reports the position to an AdapterView
 * listener, and setHignLightPosition lets outside code move the selection without a tap. A null
 * list shows no rows.
 */
package com.jalrinor.fire.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrinor.fire.R;
import com.jalrinor.fire.model.CompassModel;

import java.util.List;

//实现RecyclerView的LuoPanAdapter
public class LuoPanAdapter extends RecyclerView.Adapter<LuoPanAdapter.ViewHolder> {
    //实现RecyclerView中每项条目中的控件
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView DataIv;  //recycleview第一行icon图标
        public ViewHolder(View itemView) {
            super(itemView);
            DataIv = itemView.findViewById(R.id.recycle_view_iv);
        }
    }

    /**
     * Index of the row drawn with the selected background; any value outside the list simply
     * leaves every row plain.
     */
    private int highLightPosition;
    private AdapterView.OnItemClickListener listener;

    //定义数据
    private List<CompassModel> mDataList;

    public LuoPanAdapter(List<CompassModel> mDataList, int highLightPosition) {
        this.mDataList = mDataList;
        this.highLightPosition = highLightPosition;
        Log.d("111", "LuoPanAdapter: " + this.mDataList);
    }

    //1.创建ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("TAG", "onCreateViewHolder: " );
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_luopan, parent, false);

        return new ViewHolder(view);
    }

    //2.绑定ViewHolder,并设置每一项的点击事件
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //得到每一项数据
        CompassModel bean = mDataList.get(position);

        holder.DataIv.setImageBitmap(bean.getImage());


        //3.点击条目相应
        holder.DataIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight changes before the listener runs, so the listener sees the new
                // selection already drawn.
                highLightPosition = position;
                // A full refresh clears the old row's background as well as marking the new one.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(null, v, position, 0);
                }
            }
        });

        // Both branches set the background because rows are reused; without the else a recycled
        // row would keep an old highlight.
        if(highLightPosition == position){
            holder.DataIv.setBackgroundResource(R.drawable.bg_poi_selected);
        }else{
            holder.DataIv.setBackground(null);
        }
    }


    @Override
    public int getItemCount() {
        if (mDataList != null) {
            return mDataList.size();
        } else {
            return 0;
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Moves the selection from outside, such as when the choice changes somewhere else, and
     * redraws all rows without calling the listener.
     */
    public void setHignLightPosition(int highLightPosition) {
        this.highLightPosition = highLightPosition;
        notifyDataSetChanged();
    }
}

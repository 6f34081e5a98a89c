/*
 * Lists saved traces by name, one row each with a delete label. A tap on the row goes to an
 * OnItemClickListener and a tap on the delete label goes to an OnItemLongClickListener; both
 * receive the row position and the trace id, with a null id sent as 0. setData swaps the whole
 * list and redraws, and a null list shows no rows.
 */
package com.jalrinor.fire.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrinor.fire.R;
import com.jalrinor.fire.model.LikeTrace;

import java.util.List;

//实现RecyclerView的LineListAdapter
public class LineListAdapter extends RecyclerView.Adapter<LineListAdapter.ViewHolder> {
    //实现RecyclerView中每项条目中的控件
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView DataIv;  //recycleview第一行icon图标
        TextView DataTv;
        TextView deleteTv;
        public ViewHolder(View itemView) {
            super(itemView);
            DataIv = itemView.findViewById(R.id.recycle_view_iv);
            DataTv = itemView.findViewById(R.id.recycle_view_tv);
            deleteTv = itemView.findViewById(R.id.recycle_view_tv_delete);
        }
    }

    private AdapterView.OnItemClickListener listener;
    /**
     * Called from a plain tap on the delete label, not from a long press.
     */
    private AdapterView.OnItemLongClickListener longClickListener;

    //定义数据
    private List<LikeTrace> mDataList;
    /**
     * Replaces the list reference and redraws every row; passing null empties the list.
     */
    public void setData(List<LikeTrace> list){
        mDataList = list;
        notifyDataSetChanged();
    }

    public LineListAdapter(List<LikeTrace> mDataList) {
        this.mDataList = mDataList;

    }

    //1.创建ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("TAG", "onCreateViewHolder: " );
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fav, parent, false);

        return new ViewHolder(view);
    }

    //2.绑定ViewHolder,并设置每一项的点击事件
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //得到每一项数据
        LikeTrace data = mDataList.get(position);
        holder.DataTv.setText(data.getTraceName());


        //3.点击条目相应
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A trace with no id is reported as id 0, so the listener gets a usable long
                    // in every case.
                    listener.onItemClick(null, v, position, data.getId()==null?0:data.getId());
                }
            }
        });
        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (longClickListener != null) {
                    // Same id rule as a row tap, so the delete handler can tell which trace to
                    // remove.
                    longClickListener.onItemLongClick(null, v, position, data.getId()==null?0:data.getId());
                }
            }
        });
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
    public void setLongClickListener(AdapterView.OnItemLongClickListener longClickListener){
        this.longClickListener = longClickListener;
    }

}

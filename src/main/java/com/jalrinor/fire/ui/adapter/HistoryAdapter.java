/*
 * Shows search suggestions as rows with a fixed place icon, the suggestion key and its address,
 * and reports the tapped SuggestionInfo to an OnHistoryItemClickListener. In each key, the first
 * match of the current keyword is drawn in blue; setKeyword and setList change the keyword or the
 * data and redraw every row. A null list is allowed and shows no rows.
 */
package com.jalrinor.fire.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrinor.fire.R;
import com.jalrinor.fire.listener.OnHistoryItemClickListener;
import com.jalrinor.fire.model.SuggestionInfo;

import java.util.List;

//实现RecyclerView的HistoryAdapter
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    //实现RecyclerView中每项条目中的控件
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView DataIv;  //recycleview第一行icon图标
        TextView DataTv;
        TextView DataTv2;
        LinearLayout history_result;
        public ViewHolder(View itemView) {
            super(itemView);
            DataIv = itemView.findViewById(R.id.recycle_view_iv);
            DataTv = itemView.findViewById(R.id.recycle_view_tv);
            DataTv2 = itemView.findViewById(R.id.recycle_view_tv2);
            history_result = itemView.findViewById(R.id.history_result);
        }
    }

    private OnHistoryItemClickListener onHistoryItemClickListener;

    //定义数据
    private List<SuggestionInfo> mDataList;
    /**
     * Stored by setHignLightPosition, which also redraws all rows.
     */
    private int highLightPosition = 0;
    private String keyword = "";

    /**
     * The list may be null; getItemCount then reports zero rows until setList supplies data.
     */
    public HistoryAdapter(List<SuggestionInfo> mDataList) {
        this.mDataList = mDataList;

    }
    public void setList(List<SuggestionInfo> list){
        this.mDataList = list;
        this.notifyDataSetChanged();
    }
    /**
     * Every visible row is rebound so the blue span moves to the new keyword.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
        this.notifyDataSetChanged();
    }

    //1.创建ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search, parent, false);

        return new ViewHolder(view);
    }

    //2.绑定ViewHolder,并设置每一项的点击事件
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //得到每一项数据
        SuggestionInfo bean = mDataList.get(position);

        holder.DataIv.setImageResource(R.drawable.poi);
        SpannableString spanString = new SpannableString(bean.getKey());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#507AFF"));
        // Only the first match is colored: for key "北京站" and keyword "京", the index is 1 and the
        // span covers characters 1 to 2.
        int keywordIndex = bean.getKey().indexOf(keyword);
        if(keywordIndex!=-1){
            // With exclusive bounds the span doesn't grow if text is inserted at its edges.
            spanString.setSpan(span, keywordIndex, keywordIndex+ keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.DataTv.setText(spanString);
        }else{
            // With no match the key is shown as plain text, so a reused row keeps no span from
            // earlier data.
            holder.DataTv.setText(bean.getKey());
        }
        holder.DataTv2.setText(bean.getAddress());
        //3.点击条目相应
        holder.itemView.setOnClickListener((v)->{
            if (onHistoryItemClickListener != null) {
                onHistoryItemClickListener.onHistoryItemClick(bean);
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

    public void setHignLightPosition(int highLightPosition) {
        this.highLightPosition = highLightPosition;
        notifyDataSetChanged();
    }

    public void setOnHistoryItemClickListener(OnHistoryItemClickListener onHistoryItemClickListener) {
        this.onHistoryItemClickListener = onHistoryItemClickListener;
    }
}

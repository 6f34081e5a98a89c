/*
 * Feeds a RecyclerView one row per LikeTrace, inflating item_like_point for each holder and
 * filling its text views from the trace at that position. The list is held by reference and
 * swapped wholesale through the notifyDataSetChanged overload, which then rebinds every visible
 * row.
 */
package com.jalrinor.fire.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalrinor.fire.R
import com.jalrinor.fire.model.LikeTrace

class LikeTraceRycAdapter(private val mContext: Context, list: List<LikeTrace>): RecyclerView.Adapter<LikeTraceRycAdapter.ViewHolder>() {
    /**
     * Nullable so the overload below can replace it, but onBindViewHolder and getItemCount read it
     * with !!, so it must be non-null whenever RecyclerView queries the adapter.
     */
    private var listDatas: List<LikeTrace>? = list

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvId: TextView = itemView.findViewById(R.id.tv_point_id)
        var tvName: TextView = itemView.findViewById(R.id.tv_point_name)
        var tvDescp: TextView = itemView.findViewById(R.id.tv_point_descp)
        var tvCreateTime: TextView = itemView.findViewById(R.id.tv_point_date)
        var tvXY: TextView = itemView.findViewById(R.id.tv_point_xy)
        var tvGeomText: TextView = itemView.findViewById(R.id.tv_point_geom)
        fun setTvId(tvId: String?) {
            this.tvId.text = tvId
        }

        fun setTvName(tvName: String?) {
            this.tvName.text = tvName
        }

        fun setTvDescp(tvDescp: String?) {
            this.tvDescp.text = tvDescp
        }

        fun setTvCreateTime(tvCreateTime: String?) {
            this.tvCreateTime.text = tvCreateTime
        }

        fun setTvXY(tvXY: String?) {
            this.tvXY.text = tvXY
        }

        fun setTvGeomText(tvGeomText: String?) {
            this.tvGeomText.text = tvGeomText
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_like_point, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val likeTrace = listDatas!![position]
        holder.setTvId(likeTrace.id.toString())
        holder.setTvName(likeTrace.traceName)
        holder.setTvCreateTime(likeTrace.createTime.toString())
        holder.setTvGeomText(likeTrace.geomText)
        // A null description stays null and empties the view, a blank one shows the label "备注:",
        // and any other text is shown unchanged.
        holder.setTvDescp(likeTrace.traceDescp?.let { descp -> if (descp.isBlank()) "备注:" else descp  })
    }

    override fun getItemCount(): Int {
        return listDatas!!.size
    }

    /**
     * Stores the given list reference as is, then calls the base notifyDataSetChanged so all rows
     * are rebound against it.
     */
    fun notifyDataSetChanged(dataList: List<LikeTrace>?) {
        listDatas = dataList
        super.notifyDataSetChanged()
    }
}

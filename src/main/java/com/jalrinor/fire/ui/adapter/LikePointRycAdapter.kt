/*
 * Shows LikePoint records in a RecyclerView, one item_like_point row each, with the id, name,
 * description, creation time, raw geometry text and a shortened coordinate string. The adapter
 * keeps a reference to the list it is given and reads it on each bind.
 * notifyDataSetChanged(dataList) swaps in a new list and redraws every row. Each ViewHolder looks
 * up its TextViews once when created, and onBindViewHolder fills them through its setters.
 */
package com.jalrinor.fire.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrinor.fire.R
import com.jalrinor.fire.model.LikePoint

class LikePointRycAdapter(
    private val mContext: Context,
    list: List<LikePoint>
) : RecyclerView.Adapter<LikePointRycAdapter.ViewHolder>() {

    //列表数据集
    private var listDatas: List<LikePoint> = list

    /**
     * attachToRoot false lets RecyclerView attach the row itself while still giving it the
     * parent's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * 创建出Item子项的实例，并把子项布局加载进来，再传入到ViewHolder构造函数中
         */
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_like_point, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //给子项的每一个组件赋值，把数据集中的数据通过Holder一个个传递给视图


        val data = listDatas[position]
        // Removes the POINT and bracket characters, splits on spaces and formats each number to
        // five decimals. For example, POINT(116.4 39.9) becomes 116.40000,39.90000. A null
        // geomText leaves the field null.
        holder.setTvXY(data.geomText?.replace("POINT", "")?.replace("(", "")?.replace(")", "")?.split(" ")?.map { String.format("%.5f", it.toFloat()) }?.joinToString(","))
        // A blank name shows the fallback title; a null name stays null.
        holder.setTvName(data.name?.let { if (it.isBlank()) "无标题" else it })
        // A whitespace-only description is shown as an empty string.
        holder.setTvDescp(data.descp?.let { if (it.isBlank()) "" else it })
        holder.setTvId(data.id.toString())
        holder.setTvGeomText(data.geomText)
        holder.setTvCreateTime(data.createTime)
    }

    override fun getItemCount(): Int {
        return listDatas.size
    }

    /**
     * Stores the given list reference without copying it, then refreshes every row.
     */
    fun notifyDataSetChanged(dataList: List<LikePoint>) {
        listDatas = dataList
        super.notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivShowPic: ImageView? = null
        var tvId: TextView
        var tvName: TextView
        var tvDescp: TextView
        var tvCreateTime: TextView
        var tvXY: TextView
        var tvGeomText: TextView



        /**
         * Lookups happen once per holder, so each bind only sets text.
         */
        init {
            //绑定控件ID,其中“itemView”就是Item子项的布局文件
            tvId = itemView.findViewById(R.id.tv_point_id) as TextView
            tvName = itemView.findViewById(R.id.tv_point_name) as TextView
            tvDescp = itemView.findViewById(R.id.tv_point_descp) as TextView
            tvCreateTime = itemView.findViewById(R.id.tv_point_date) as TextView
            tvXY = itemView.findViewById(R.id.tv_point_xy) as TextView
            tvGeomText = itemView.findViewById(R.id.tv_point_geom) as TextView
        }


        fun setIvShowPic1(ivShowPic: ImageView?) {
            this.ivShowPic = ivShowPic
        }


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


}

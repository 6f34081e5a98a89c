/*
 * Backs a ListView of PointModel search results. The constructor sets up the ImageLoader singleton
 * with a default configuration and swaps a null list for an empty one. getView reuses recycled
 * rows through the holder kept in each view's tag and writes only the coordinates and name.
 * setData and setSelectedPos both replace state and call notifyDataSetChanged, so the ListView
 * asks getCount and getView again.
 */
package com.jalrinor.fire.ui.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.jalrinor.fire.R
import com.jalrinor.fire.model.PointModel
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration

import java.util.ArrayList

class SearchPointAdapter(private val context: Context, private var listDatas: List<PointModel?>?) :
    BaseAdapter() {
    /**
     * Scratch slot reassigned on every getView call; it carries nothing from one row to the next.
     */
    private var pointModel: PointModel? = null
    private var selectedPos = -1
    private var mHandler: Handler? = null
    private var mClickedItemName: String? = null

    init {
        val configuration = ImageLoaderConfiguration.createDefault(context)
        ImageLoader.getInstance().init(configuration)
        if (listDatas == null) {
            listDatas = ArrayList()
        }
    }

    fun setSelectedPos(selectedPos: Int) {
        this.selectedPos = selectedPos
        notifyDataSetChanged()
    }

    fun setData(data: List<PointModel?>?) {
        listDatas = data
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // setData may store null, so a null list counts as zero rows and the ListView then asks
        // getView for no position.
        return if (listDatas == null) 0 else listDatas!!.size
    }

    override fun getItem(position: Int): Any {
        // Throws if the entry at position is null, although getView accepts null entries.
        return listDatas!![position]!!
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_search_point, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        pointModel = listDatas!![position]
        // A null entry is skipped and the row's views keep their current text. Otherwise x and y
        // are joined with a comma, so 116.4 and 39.9 give "116.4,39.9".
        if (null != pointModel) {
            holder.tvXY.text = pointModel!!.x.toString() + "," + pointModel!!.y
            holder.tvName.text = pointModel!!.name
        }
        return view
    }

    inner class ViewHolder(itemView: View) {
        var tvId: TextView
        var tvName: TextView
        var tvDescp: TextView
        var tvCreateTime: TextView
        var tvXY: TextView
        var tvGeomText: TextView
        var ivShowPic: ImageView? = null

        init {
            tvId = itemView.findViewById(R.id.tv_point_id)
            tvName = itemView.findViewById(R.id.tv_point_name)
            tvDescp = itemView.findViewById(R.id.tv_point_descp)
            tvCreateTime = itemView.findViewById(R.id.tv_point_date)
            tvXY = itemView.findViewById(R.id.tv_point_xy)
            tvGeomText = itemView.findViewById(R.id.tv_point_geom)
        }
    }
}

/*
 * Backs a ListView of BigPoiEntity search results. Construction initializes the ImageLoader
 * singleton with a default configuration and turns a null list into an empty one. getView recycles
 * rows through the holder stored in each view's tag. setData and setSelectedPos store new state
 * and call notifyDataSetChanged, so the ListView re-reads getCount and getView.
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
import com.jalrinor.fire.model.BigPoiEntity
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration

import java.util.ArrayList

class SearchedPointAdapter(private val context: Context, private var listDatas: List<BigPoiEntity?>?) :
    BaseAdapter() {
    /**
     * Scratch slot overwritten on each getView call; no row reads a value left by another.
     */
    private var pointModel: BigPoiEntity? = null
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

    fun setData(data: List<BigPoiEntity?>?) {
        listDatas = data
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // setData may store null, so a null list is reported as zero rows and the ListView then
        // requests no position from getView.
        return if (listDatas == null) 0 else listDatas!!.size
    }

    override fun getItem(position: Int): Any {
        // Throws if the entry at position is null, even though getView accepts null entries.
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
        // A null entry skips every write below, leaving the recycled row's text as it was.
        if (null != pointModel) {
            // Longitude comes first, then latitude, joined by a comma: 121.5 and 31.2 give
            // "121.5,31.2".
            holder.tvXY.text = pointModel!!.longitude.toString() + "," + pointModel!!.latitude
            holder.tvName.text = pointModel!!.name
            // Province, city and region are joined by single spaces, so "A", "B" and "C" become "A
            // B C".
            holder.tvDescp.text = pointModel!!.province + " " + pointModel!!.city + " " + pointModel!!.region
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

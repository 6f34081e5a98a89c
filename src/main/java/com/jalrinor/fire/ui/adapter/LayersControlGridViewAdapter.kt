/*
 * Shows an array of LayerViewModel entries as 300x300 grid tiles, each with the layer's image,
 * name and a checkbox. The constructor stores in lastPosition the index of the entry whose id
 * equals Global.chkedBaseLayerId, or -1 when none matches. Each getView call first checks a tile
 * when its id is in defaultCheckedIds. When multiSelect is false, it instead checks only the tile
 * at lastPosition and adds or removes that id in checkedIds. setSelection only moves lastPosition,
 * so tiles show the change once the grid binds them again.
 */
package com.jalrinor.fire.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.jalrinor.fire.R
import com.jalrinor.fire.model.LayerViewModel
import com.jalrinor.fire.utils.Global

/**
 * 图层控制对象管理
 * 自定义Adapter类，LayersControlGridViewAdapter用于适应接待图层的GridView显示
 */
class LayersControlGridViewAdapter(
    private val mContext: Context,
    val cbModels: Array<LayerViewModel>,
    private val defaultCheckedIds: List<Long>?,
    var multiSelect: Boolean = true
) : BaseAdapter() {
    private val inflater: LayoutInflater

    /**
     * 配合判定单选的参数
     */
    var lastPosition = -1

    /**
     * 以layerId保存已选中的图层
     */
    val checkedIds = mutableSetOf<Long>()
    private val checkBoxs: MutableList<CheckBox> = ArrayList()

    init {

        // init设置初始默认项
        var base = -1
        // Linear scan; if several entries share the id, the first one wins.
        for (i in cbModels.indices) {
            if (cbModels[i].id == Global.chkedBaseLayerId) {
                base = i
                break
            }
        }

        // Stays -1 when nothing matches, and since no position equals -1, no tile starts checked
        // in single-select mode.
        lastPosition = base

        inflater = LayoutInflater.from(mContext)
    }


    override fun getCount(): Int {
        return cbModels.size
    }

    override fun getItem(position: Int): Any {
        return cbModels[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val iv: ImageView
        val cb: CheckBox
        val tv: TextView
        // Recycled views are searched again with findViewById because no holder is kept in their
        // tag.
        if (convertView == null) {


            // 获得容器
            convertView = inflater.inflate(R.layout.item_map_layer_check, null)

            // 初始化
            iv = convertView!!.findViewById(R.id.lyr_imgv_item) as ImageView
            cb = convertView.findViewById(R.id.lyr_cb__item) as CheckBox
            tv = convertView.findViewById(R.id.lyr_cb_tv) as TextView

        } else {
            iv = convertView.findViewById(R.id.lyr_imgv_item) as ImageView
            cb = convertView.findViewById(R.id.lyr_cb__item) as CheckBox
            tv = convertView.findViewById(R.id.lyr_cb_tv) as TextView
        }
        iv.setPadding(0, 0, 0, 0)
        // Set on every bind because the row is inflated with a null parent and so has no grid
        // layout params of its own.
        convertView!!.layoutParams = AbsListView.LayoutParams(300, 300)
        val model = cbModels[position]
        tv.text = model.name // 初始化显示文字
        iv.setImageBitmap(model.image) // 初始化显示图片
        cb.text = model.name

        //默认选中的图层
        cb.isChecked = false
        // Example: with defaultCheckedIds [3, 7], the tile whose model id is 7 ends checked. A
        // null or empty list leaves every tile unchecked, and the reset to false above clears
        // state left on a recycled view.
        if (defaultCheckedIds != null) {
            for (layerId: Long in defaultCheckedIds) {
                when (model.id) {
                    layerId -> cb.isChecked = true
                }
            }
        }

        //单选判定位置
        if (!multiSelect) {
            // Overrides the default-check result, so only the tile at lastPosition stays checked.
            cb.isChecked = lastPosition == position
            // checkedIds is kept in step only as tiles are drawn. The !! needs a non-null id for
            // the selected entry, while remove accepts a null id.
            if (cb.isChecked) checkedIds.add(cbModels[position].id!!) else checkedIds.remove(cbModels[position].id)
        }


        return convertView
    }

    fun setSelection(position: Int) {
        lastPosition = position
    }

    // 自定义ViewModel类
    class ViewModel {
        var name: String? = null
        var image: Bitmap? = null
        var id: Long? = null

        var checked = false
    }

}

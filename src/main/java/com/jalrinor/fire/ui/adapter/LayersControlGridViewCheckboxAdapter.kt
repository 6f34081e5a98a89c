/*
 * Binds LayerViewModel entries to 300x300 grid tiles with an image, name and checkbox, reusing
 * views through a ViewHolder kept in each view's tag. At construction, isSelected maps every
 * position to whether its model id appears in defaultCheckedIds, and all positions are false when
 * that list is null. getView applies the isSelected value first. When defaultCheckedIds is
 * non-null, it then recomputes the checked state from that list, so the list decides the result.
 * No code in this class writes isSelected after init.
 */
package com.jalrinor.fire.ui.adapter

import android.content.Context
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

/**
 * 自定义Adapter类，LayersControlGridViewCheckboxAdapter用于适应接待图
 */
class LayersControlGridViewCheckboxAdapter(
    private val mContext: Context,
    val cbModels: Array<LayerViewModel>,
    val defaultCheckedIds: List<Long>?
) : BaseAdapter() {

    private val inflater: LayoutInflater

    private val checkBoxs: MutableList<CheckBox> = ArrayList()

    /**
     * 用来记录CheckBox 的选中状态 true 为选中 false 为没有选中
     */
    var isSelected: HashMap<Int, Boolean>?

    init {
        isSelected = HashMap<Int, Boolean>()
        // 初始化数据
        for (i in cbModels.indices) {
            // value ends as the matching id or stays null, and only that nullness is stored. For
            // example, defaultCheckedIds [5] with model id 5 gives true at that index.
            var value: Long? = null
            if (defaultCheckedIds != null) {
                for (layerId: Long in defaultCheckedIds) {

                    when (cbModels[i].id) {
                        layerId -> value = layerId
                    }
                }
            }
            isSelected!![i] = value != null
        }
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
        val holder: ViewHolder
        var view: View
        // A new view gets its holder stored as the tag, so reuse skips the findViewById lookups.
        if (convertView == null) {
            holder = ViewHolder()
            view = inflater.inflate(R.layout.item_map_layer_checkbox, null)
            holder.imageView = view.findViewById(R.id.lyr_imgv_item) as ImageView
            holder.checkBoxl = view.findViewById(R.id.lyr_cb__item) as CheckBox
            holder.textView = view.findViewById(R.id.lyr_cb_tv) as TextView
            view.tag = holder //绑定ViewHolder对象
        } else {
            view = convertView
            holder = view.tag as ViewHolder //取出ViewHolder对象
        }


        holder.imageView!!.setPadding(0, 0, 0, 0)
        // Needed on each bind because inflating with a null parent leaves the view without grid
        // layout params.
        view.layoutParams = AbsListView.LayoutParams(300, 300)
        val model = cbModels[position]
        holder.textView!!.text = model.name // 初始化显示文字
        holder.imageView!!.setImageBitmap(model.image) // 初始化显示图片
        holder.checkBoxl!!.text = model.name

        // A position missing from the map leaves the checkbox as the recycled view had it.
        isSelected?.get(position)?.let {
            holder.checkBoxl!!.isChecked = it
        }

        // When the list exists it overrides the isSelected value above. It clears the check first
        // so a recycled view does not keep a stale one.
        if (defaultCheckedIds != null) {
            holder.checkBoxl!!.isChecked = false

            for (layerId: Long in defaultCheckedIds) {
                when (model.id) {
                    layerId -> holder.checkBoxl!!.isChecked = true
                }
            }
        }
        return view
    }

    // 控件
    inner class ViewHolder {
        var imageView: ImageView? = null
        var textView: TextView? = null
        var checkBoxl: CheckBox? = null
    }

}

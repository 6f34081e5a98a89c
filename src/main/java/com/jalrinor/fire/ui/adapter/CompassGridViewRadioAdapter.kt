/*
 * Shows a grid of 300 by 300 cells for CompassModel items, each with a bitmap, a label and a check
 * box used as a single choice. The init block seeds isSelected from defaultCheckedIds by model id,
 * and setSelection records one chosen position. getView sets each box from three sources in turn:
 * isSelected, then defaultCheckedIds when it is non-null, then lastPosition when it is not -1, and
 * the later source wins.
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
import com.jalrinor.fire.model.CompassModel

class CompassGridViewRadioAdapter(
    private val mContext: Context,
    private val compassModels: Array<CompassModel>,
    private val defaultCheckedIds: List<Long>?
) : BaseAdapter() {
    private val inflater: LayoutInflater

    /**
     * -1 means no position has been chosen, so getView falls back to isSelected and
     * defaultCheckedIds.
     */
    private var lastPosition = -1

    private val checkBoxs: MutableList<CheckBox> = mutableListOf()

    var isSelected: HashMap<Int, Boolean>?

    init {
        this.inflater = LayoutInflater.from(mContext)
        this.isSelected = hashMapOf()

        // Maps each index to true only when its model id appears in defaultCheckedIds; a null list
        // marks every index false.
        compassModels.indices.forEach { i ->
            val any = defaultCheckedIds?.firstOrNull {
                it == compassModels[i].id
            }
            isSelected!![i] = any != null
        }
    }


    fun getLastPosition(): Int {
        return lastPosition
    }

    /**
     * Unlike setSelection, this leaves isSelected unchanged; setting -1 hands control of the boxes
     * back to the other sources.
     */
    fun setLastPosition(lastPosition: Int) {
        this.lastPosition = lastPosition
    }

    // 获得当前数据所有长度
    override fun getCount(): Int {
        return compassModels.size
    }

    // 获得当前索引所对应的数据
    override fun getItem(i: Int): Any {
        return compassModels[i]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        val holder: ViewHolder
        val currentView: View
        if (view == null) {
            currentView = inflater.inflate(R.layout.item_map_layer_checkbox, null)
            holder = ViewHolder()
            holder.imageView = currentView.findViewById<View>(R.id.lyr_imgv_item) as ImageView
            holder.checkBoxl = currentView.findViewById<View>(R.id.lyr_cb__item) as CheckBox
            holder.textView = currentView.findViewById<View>(R.id.lyr_cb_tv) as TextView
            currentView.tag = holder
        } else {
            currentView = view
            holder = currentView.tag as ViewHolder

        }
        holder.imageView!!.setPadding(0, 0, 0, 0)
        currentView.layoutParams = AbsListView.LayoutParams(300, 300)
        val gvModel = compassModels[i]
         // 设置文字
        holder.textView!!.text = gvModel.name
        holder.imageView!!.setImageBitmap(gvModel.image)

        holder.checkBoxl!!.text = gvModel.name

        val selected = isSelected?.get(i)
        if (selected != null) {
            holder.checkBoxl!!.isChecked = selected
        }

        // Example: with defaultCheckedIds [7] and model 2 having id 7, box 2 is ticked here, but
        // after setSelection(4) the lastPosition check below unticks it and ticks only box 4.
        if (defaultCheckedIds != null) {
            holder.checkBoxl!!.isChecked = false
            defaultCheckedIds.forEach {
                if (it == gvModel.id) {
                    holder.checkBoxl!!.isChecked = true

                }
            }
        }

        // 判断是否被选中
        if (lastPosition != -1) {
            holder.checkBoxl!!.isChecked = lastPosition == i
        }

        return currentView
    }

    /**
     * 设置给定位置条目的checkbox标记
     */
    fun setSelection(position: Int) {
        lastPosition = position
        // The map holds one entry per model from init, so a position outside that range sets every
        // entry false while lastPosition still keeps it, and getView then leaves every box
        // unticked.
        val size: Int = isSelected!!.size
        for (i in 0 until size) {
            isSelected!![i] = position == i
        }

    }

    inner class ViewHolder {
        var imageView: ImageView? = null
        var textView: TextView? = null
        var checkBoxl: CheckBox? = null
    }
}

/*
 * Shows a grid of square cells, one per ViewModel in cbNames, each with the model's bitmap and a
 * check box labelled with its name. getView inflates a cell only when it is given no recycled
 * view, and keeps the cell's views in a ViewHolder tag. A box starts ticked only when its name
 * appears in checkedNames.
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
import com.jalrinor.fire.R

class CompassGridViewAdapter(
    private val mContext: Context,
    private val cbNames: Array<CompassGridViewAdapter.ViewModel>,
    private val checkedNames: Array<String>?
) : BaseAdapter() {

    private val inflater: LayoutInflater


    /**
     * Gains one box for each newly inflated cell, so its length follows how many cells were
     * inflated, not the size of cbNames.
     */
    private val checkBoxs: MutableList<CheckBox> = mutableListOf()

    class ViewModel {
        var image: Bitmap? = null
        var name: String? = null
    }

    override fun getCount(): Int {
        return cbNames.size
    }

    override fun getItem(position: Int): Any {
        // Returns an entry of checkBoxs, not a ViewModel from cbNames.
        return checkBoxs[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        var view = view
        val holder: ViewHolder
        // A cell is inflated once; name, image and check state are set on every bind, so a
        // recycled view shows its new position.
        if (view == null) {
            view = inflater.inflate(R.layout.item_map_layer_check, null)
            holder = ViewHolder()
            holder.imageView = view.findViewById<View>(R.id.lyr_imgv_item) as ImageView
            holder.checkBoxl = view.findViewById<View>(R.id.lyr_cb__item) as CheckBox
            holder.imageView!!.setPadding(5, 5, 5, 5)
            // Fixes the cell at 200 by 200 pixels, and only when the cell is first inflated.
            view.layoutParams = AbsListView.LayoutParams(200, 200)
            checkBoxs.add((holder.checkBoxl)!!)
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }
        val gvModel = cbNames[i]
        holder.checkBoxl?.text = gvModel.name
            ?: ""  //按钮名称  如：地震、气象、分析、气测等
        holder.imageView?.setImageBitmap(gvModel.image)
        // Cleared first so a recycled cell does not keep the previous item's tick; a null
        // checkedNames leaves every box unchecked, and a duplicated name ticks every cell that
        // matches it.
        holder.checkBoxl?.isChecked = false  //按钮被选中的状态

        checkedNames?.forEach {
            if (it == gvModel.name) {
                holder.checkBoxl?.isChecked = true
            }
        }
        return view!!
    }

    class ViewHolder {
        var imageView: ImageView? = null
        var checkBoxl: CheckBox? = null
    }

    init {
        this.inflater = LayoutInflater.from(mContext)
    }
}

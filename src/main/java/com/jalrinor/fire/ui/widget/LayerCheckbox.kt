/*
 * A compound view that inflates item_map_layer_check into itself and keeps its image and checkbox.
 * Each layer kind, "baseLayer", "poiLayer" or "nowLayer", selects one pair of drawable and title
 * arrays, and setImageResource and setTitle index that pair with the same i. Only the two-argument
 * constructor, the one used by XML, inflates the layout and finds the children. Every method that
 * touches them needs that.
 */
package com.jalrinor.fire.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jalrinor.fire.R

class LayerCheckbox : RelativeLayout {
    private var lyr_imgv_item: ImageView? = null
    private var lyr_cb__item: CheckBox? = null


    /**
     * Valid indexes are 0..2, 0..4 and 0..1 for the three kinds; an index outside these throws.
     */
    var mThumbIds1: Array<Int>
    var mThumbIds2: Array<Int>
    var mThumbIds3: Array<Int>
    var mThumbIds1Titles: Array<String>
    var mThumbIds2Titles: Array<String>
    var mThumbIds3Titles: Array<String>
    private var isChecked = false

    init {
        mThumbIds1 = arrayOf(R.drawable.road_layer, R.drawable.road_layer, R.drawable.road_layer)
        mThumbIds2 = arrayOf(
            R.drawable.road_layer, R.drawable.road_layer, R.drawable.road_layer,
            R.drawable.road_layer, R.drawable.road_layer
        )
        mThumbIds3 = arrayOf(R.drawable.road_layer, R.drawable.road_layer)
        mThumbIds1Titles = arrayOf("卫星图", "路网图", "地形图")
        mThumbIds2Titles = arrayOf("消防栓", "水箱", "入口", "古树", "重点区域")
        mThumbIds3Titles = arrayOf("实时位置", "实时轨迹")
    }


    fun isChecked(): Boolean {
        // Reads the checkbox's live state on each call and caches it in the field.
        isChecked = lyr_cb__item!!.isChecked
        return isChecked
    }


    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {


        LayoutInflater.from(context).inflate(R.layout.item_map_layer_check, this)

        lyr_imgv_item = findViewById(R.id.lyr_imgv_item)
        lyr_cb__item = findViewById(R.id.lyr_cb__item)


    }


    fun setImageResource(i: Int, mLayerKind: String) {

        // i is first used as a resource id. A known kind then replaces that image with its array
        // entry, so an unknown kind leaves i as the image.
        lyr_imgv_item!!.setImageResource(i)

        // For example, ("poiLayer", 1) shows mThumbIds2[1].
        if ("baseLayer" == mLayerKind) {
            lyr_imgv_item!!.setImageResource(mThumbIds1[i])
        } else if ("poiLayer" == mLayerKind) {
            lyr_imgv_item!!.setImageResource(mThumbIds2[i])
        } else if ("nowLayer" == mLayerKind) {
            lyr_imgv_item!!.setImageResource(mThumbIds3[i])
        }

    }

    fun setOnclickLeft(listener: View.OnClickListener?) {

        // Only the image takes this listener; the checkbox keeps its own toggle.
        lyr_imgv_item!!.setOnClickListener(listener)

    }

    fun setTitle(i: Int, mLayerKind: String) {

        // For example, setTitle(2, "poiLayer") shows "入口". An unknown kind leaves the text
        // unchanged.
        if ("baseLayer" == mLayerKind) {

            lyr_cb__item!!.setText(mThumbIds1Titles[i])

        } else if ("poiLayer" == mLayerKind) {
            lyr_cb__item!!.setText(mThumbIds2Titles[i])


        } else if ("nowLayer" == mLayerKind) {
            lyr_cb__item!!.setText(mThumbIds3Titles[i])

        }

    }
}

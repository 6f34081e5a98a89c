/*
 * Lets the user pick one base layer and any number of inner (POI) and now layers, then hands the
 * picks back to the caller. initView turns each Global layer list into LayerViewModel items in the
 * same order and gives them to three grids: the base grid tracks one selected position, while the
 * other two toggle a checkbox per cell and record its state by position in the adapter's
 * isSelected map. A touch that reaches the activity itself copies those positions back into
 * Global's checked ids, puts them in the intent as strings, sets the result and finishes.
 */
package com.jalrinor.fire.ui.activity

import android.os.Bundle
import android.view.MotionEvent
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import com.jalrinor.fire.databinding.RightAlertLayersControlBinding
import com.jalrinor.fire.model.LayerViewModel
import com.jalrinor.fire.ui.adapter.LayersControlGridViewAdapter
import com.jalrinor.fire.ui.adapter.LayersControlGridViewCheckboxAdapter
import com.jalrinor.fire.ui.widget.LayerCheckbox
import com.jalrinor.fire.ui.widget.MapsGridView
import com.jalrinor.fire.utils.Global

/**
 * 矢量图层控件窗口，用于管理矢量图层
 */
class LayerControlWindow : AppCompatActivity() {
    //base layer
    private var adapter: LayersControlGridViewAdapter? = null
    /**
     * Base layer items built in initView, one per entry of Global.baseLayers and in that order.
     */
    var baseLayersNames: List<LayerViewModel> = ArrayList()

    //poi layer
    var poiLayersGridView: MapsGridView? = null
    private var adapter1: LayersControlGridViewAdapter? = null
    var poiLayersNames: List<LayerViewModel> = ArrayList()
	
	// 多选框组件
		private val checkBoxList: MutableList<LayerCheckbox?> = ArrayList()
		
    // now layer
    var nowLayersGridView: MapsGridView? = null
    private var adapter2: LayersControlGridViewAdapter? = null
    var nowLayersNames: List<LayerViewModel> = ArrayList()

    private var _binding: RightAlertLayersControlBinding? = null

    private val binding get() = _binding!!
	
	/**
	 * Result code passed to setResult when the window closes with the chosen layers.
	 */
	companion object {
        /**
         * 响应代码
         */
        const val responseCode = 0x01
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = RightAlertLayersControlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        poiLayersGridView = binding.poiLayerGridview
        nowLayersGridView = binding.nowLayerGridview
        initView()
    }

    /**
     * 初始化所有的视图及其状态信息
     */
        protected fun initView(){
        //提供基本图层和矢量图层的选择，这里需要提供所有的图层信息,也需要基于之前的选择具备选中项
		//基本图层ID和对应的名字信息，
        //注：全局图层信息在Global中已经给出.

            //base layer
            baseLayersNames = Global.baseLayers.map {
            // Only id, name and icon are copied; the order must stay that of Global.baseLayers
            // because the selected position later indexes that list.
            val baseLayer  = LayerViewModel()
            baseLayer.id = it.id
            baseLayer.name = it.name
            baseLayer.image = it.icon
            baseLayer
        }

        //poi layer
        val poiLayers = Global.innerLayers.map {
            // Same mapping for inner layers; cell positions in the POI grid later index
            // Global.innerLayers directly.
            val poiLayer  = LayerViewModel()
            poiLayer.id = it.id
            poiLayer.name = it.name
            poiLayer.image = it.icon
            poiLayer
        }

        //now layer
        val nowLayers = Global.nowLayers.map {
            val nowLayer  = LayerViewModel()
            nowLayer.id = it.id
            nowLayer.name = it.name
            nowLayer.image = it.icon
            nowLayer
        }

        // base layer 布置
        val baseLayersGridView =  binding.baseLayerGridview
        val adapter = LayersControlGridViewAdapter(application,
            baseLayersNames.toTypedArray(), ArrayList(), false)

        baseLayersGridView.adapter = adapter
        // Each tap passes its position to setSelection and redraws the grid; onTouchEvent later
        // reads the adapter's lastPosition as the base choice.
        baseLayersGridView.onItemClickListener =
            AdapterView.OnItemClickListener{parent, view, position, id ->
                (baseLayersGridView.adapter as LayersControlGridViewAdapter).setSelection(position)
                (baseLayersGridView.adapter as LayersControlGridViewAdapter).notifyDataSetChanged()
            }

        //poi layer 布置
        val poiLayersGridView =  binding.poiLayerGridview
        val adapter1 = LayersControlGridViewCheckboxAdapter(application,
            poiLayers.toTypedArray(),
            Global.chkedInnerLayerIds)

        poiLayersGridView.adapter = adapter1
        poiLayersGridView.onItemClickListener =
            AdapterView.OnItemClickListener{parent, view, position, id ->
                val holder = view.tag as  LayersControlGridViewCheckboxAdapter.ViewHolder
                // The tapped cell's checkbox is reached through the ViewHolder kept in the view's
                // tag, toggled, and its new state stored under the cell position, so a second tap
                // on the same cell overwrites the first.
                holder.checkBoxl?.toggle()

                // 将CheckBox的选中状况记录下来
                holder.checkBoxl?.let { cb ->
                    ((poiLayersGridView.adapter as LayersControlGridViewCheckboxAdapter).isSelected)
                        ?.put(position,cb.isChecked)
                }
            }


        //now layer 布置
        val nowLayersGridView =  binding.nowLayerGridview
        // Receives the now layer ids that were checked last time, like the POI grid.
        val adapter2 = LayersControlGridViewCheckboxAdapter(application,
            nowLayers.toTypedArray(),
            Global.chkedNowLayerIds)

        nowLayersGridView.adapter = adapter2
        nowLayersGridView.onItemClickListener =
            AdapterView.OnItemClickListener{parent, view, position, id ->
                val holder = view.tag as  LayersControlGridViewCheckboxAdapter.ViewHolder
                // Same toggle-and-record step as the POI grid, feeding the now-layer result.
                holder.checkBoxl?.toggle()

                // 将CheckBox的选中状况记录下来
                holder.checkBoxl?.let { cb ->
                    ((nowLayersGridView.adapter as LayersControlGridViewCheckboxAdapter).isSelected)
                        ?.put(position,cb.isChecked)
                }

            }

    }

    /***
     * 在选择完图层后，点击遮罩窗口区外部区域即可销毁本窗口，
     * 并同时返回图层选择结果。
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 统计base layer选择结果
        val n = ((binding.baseLayerGridview.adapter as LayersControlGridViewAdapter).lastPosition)
        // lastPosition must be a valid index into Global.baseLayers and that layer's id must be
        // non-null, or this line throws.
        Global.chkedBaseLayerId = (Global.baseLayers[n].id!!)

        // 统计inner layer选择结果
        Global.chkedInnerLayerIds = ArrayList()
        (binding.poiLayerGridview.adapter as LayersControlGridViewCheckboxAdapter).let {
            // The id list is rebuilt from scratch, so only cells whose recorded value is true end
            // up checked; a map of {0=true, 2=false, 3=true} yields the ids of innerLayers[0] and
            // innerLayers[3].
            it.isSelected?.let {
                for (entry in it.entries) {
                    if (entry.value) {
                        Global.chkedInnerLayerIds.add(Global.innerLayers[entry.key].id!!)
                    }
                }
            }
        }

        // 统计now layer选择结果
        Global.chkedNowLayerIds = ArrayList()
        (binding.nowLayerGridview.adapter as LayersControlGridViewCheckboxAdapter).let {
            // Same collection for now layers, with positions indexing Global.nowLayers.
            it.isSelected?.let {
                for (entry in it.entries) {
                    if (entry.value) {
                        Global.chkedNowLayerIds.add(Global.nowLayers[entry.key].id!!)
                    }
                }
            }
        }

        // The launching intent itself is reused as the result data, carrying the status tag and
        // three string lists of ids; the base list always holds one element.
        intent.putExtra("STATUS", "MAP_RIGHT_BAR_LAYER_CTRL")
        intent.putStringArrayListExtra("MAP_LAYER_CHECKED_BASE_IDS", arrayListOf(Global.chkedBaseLayerId.toString()))
        intent.putStringArrayListExtra("MAP_LAYER_CHECKED_POI_IDS",ArrayList(Global.chkedInnerLayerIds.map { it.toString() }))
        intent.putStringArrayListExtra("MAP_LAYER_CHECKED_NOW_IDS",ArrayList(Global.chkedNowLayerIds.map { it.toString() }))
        setResult(responseCode, intent)
        // Finishing on the first touch that no view consumes, whether down or move, closes the
        // window; returning true marks the event as consumed.
        finish()
        return true
    }


}

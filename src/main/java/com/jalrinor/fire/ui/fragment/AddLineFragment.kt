/*
 * Drives a line-drawing control panel whose state lives in an activity-scoped AddLineViewModel, so
 * any other fragment in the same activity sees the same color, width, track name, geometry and id.
 * onCreateView inflates the binding, then onActivityCreated attaches the view model and calls
 * initBtns, which needs the binding to exist. Width changes flow from the slider through
 * onValueChange into the view model and SPUtils. Saving builds a LikeTrace from the view model
 * plus camera values kept in SPUtils and hands it to LikeTraceDao, and panel visibility and last
 * width persist in SPUtils across fragment instances.
 */
package com.jalrinor.fire.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.slider.Slider
import com.mapbox.geojson.FeatureCollection
import com.jalrinor.fire.R
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.dao.LikeTraceDao
import com.jalrinor.fire.databinding.FragmentAddLineBinding
import com.jalrinor.fire.listener.Future
import com.jalrinor.fire.model.LikeTrace
import com.jalrinor.fire.ui.WorkShowDialog
import com.jalrinor.fire.utils.PermissionManager
import com.jalrinor.fire.utils.SPUtils

class AddLineFragment : Fragment(), Slider.OnChangeListener {

    /**
     * Set in onCreateView and read with safe calls everywhere else.
     */
    private var binding: FragmentAddLineBinding? = null

    /**
     * activityViewModels scopes the instance to the hosting activity, so its values outlive this
     * fragment's view.
     */
    private val sharedAddLineViewModel: AddLineViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddLineBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A lifecycle owner lets binding expressions observe the view model's LiveData for as long
        // as the view lives.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = sharedAddLineViewModel
        binding?.addLineFragment = this
        initBtns()
    }

    private fun initBtns() {
        //拦截面板点击
        binding?.let {
            // Consuming every touch keeps taps and drags on the panel from reaching views
            // underneath it.
            it.controlPanel.setOnClickListener {}
            it.controlPanel.setOnTouchListener { _, _ ->
                true
            }
            it.mbtnSave.setOnClickListener {
                if (PermissionManager.checkAndRequestPermission(activity)) {
                    // lateinit lets the listener handed to the constructor refer to its own
                    // dialog; the variable is assigned before show, so it is set when onClick
                    // runs.
                    lateinit var dialog: WorkShowDialog
                    dialog = WorkShowDialog(
                        requireActivity(),
                        sharedAddLineViewModel.trackName.value,
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val likeTrace = LikeTrace()
                                var traceName = dialog.findViewById<EditText>(R.id.trace_name).text.toString()
                                // An empty name gets a numbered default: the stored counter starts
                                // at 1, so the first unnamed save is "画线1" and stores 2, and the
                                // next is "画线2".
                                if (traceName.isEmpty()){
                                    val intValue = SPUtils.get(activity, "lineName", 1) as Int
                                    traceName = "画线$intValue"
                                    SPUtils.put(activity, "lineName", intValue + 1)
                                }
                                likeTrace.traceName = traceName
                                // Geometry is stored as GeoJSON text, or null when the collection
                                // LiveData holds no value.
                                likeTrace.geomText = sharedAddLineViewModel.featureCollection.value?.toJson()
                                likeTrace.lineColor =  "${sharedAddLineViewModel.lineColor.value}"
                                likeTrace.lineWidth = "${sharedAddLineViewModel.lineWidth.value}".toDouble()
                                // The id comes from the view model; Clear replaces it with the
                                // current time, so a save after Clear carries a new id.
                                likeTrace.id = sharedAddLineViewModel.id
                                // Camera values are read from SPUtils keys written elsewhere,
                                // defaulting to 0 for center, pitch and bearing and 1 for zoom
                                // when nothing is stored.
                                val longitude =
                                    SPUtils.get(activity, "cameraOptions.center.longitude()", 0f) as Float
                                val latitude =
                                    SPUtils.get(activity, "cameraOptions.center.latitude()", 0f) as Float
                                val zoom = SPUtils.get(activity, "cameraOptions.zoom", 1f) as Float
                                val pitch = SPUtils.get(activity, "cameraOptions.pitch", 0f) as Float
                                val bearing = SPUtils.get(activity, "cameraOptions.bearing", 0f) as Float
                                likeTrace.lon = longitude
                                likeTrace.lat = latitude
                                likeTrace.zoom = zoom
                                likeTrace.pitch = pitch
                                likeTrace.bearing = bearing
                                // The outcome only shows a toast; the dialog is dismissed right
                                // after this call whatever the outcome.
                                LikeTraceDao.insert(likeTrace, object: Future<String>{
                                    override fun onSuccess(result: String?) {
                                        Toasts.showShort("保存成功")
                                    }

                                    override fun onError(exception: Exception) {
                                        Log.e("addLine", "insert failed", exception)
                                        Toasts.showShort("保存失败")
                                    }
                                })
                                dialog.dismiss()
                                sharedAddLineViewModel.setVisible(false)
                            }
                        })
                    dialog.show()
                } else {
                    Toasts.showShort("请先授权")
                }
            }
            it.mbtnClear.setOnClickListener {
                // Empties the geometry, takes a fresh id from the clock and blanks the name, so
                // the next save is a new trace with a default name.
                sharedAddLineViewModel.setFeatureCollection(FeatureCollection.fromFeatures(arrayListOf()))
                sharedAddLineViewModel.id = System.currentTimeMillis()
                sharedAddLineViewModel.setTrackName("")
            }
            it.mbtnCancel.setOnClickListener {
                // Cancel reuses the draw toggle, so it flips panel visibility and persists it the
                // same way.
                binding?.mbtnDraw?.callOnClick()
            }

            // Labels show the width truncated, e.g. 3.7 shows as "3".
            it.addSlider.setLabelFormatter { value ->
                (value.toInt()).toString()
            }

            it.addSlider.addOnChangeListener(this)

            // The listener is already attached, so this programmatic set reaches onValueChange
            // with fromUser false.
            it.addSlider.value =  sharedAddLineViewModel.lineWidth.value?.toFloat()!!

            // Only an unnamed trace takes the last-used width from SPUtils; a named one keeps its
            // own. The listener is detached around the set so this change skips onValueChange.
            if (sharedAddLineViewModel.trackName.value == null || "".equals(sharedAddLineViewModel.trackName.value)){
                val lineWidth = SPUtils.get(activity, "lineWidth", sharedAddLineViewModel.lineWidth.value?.toFloat()!!) as Float
                binding?.addSlider?.removeOnChangeListener(this)
                binding?.addSlider?.value = lineWidth
                sharedAddLineViewModel.setLineWidth(lineWidth.toDouble())
                binding?.addSlider?.addOnChangeListener(this)
            }

            it.lineBlue.setOnClickListener {
                sharedAddLineViewModel.setLineColor("#507AFF")
            }
            it.lineRed.setOnClickListener {
                sharedAddLineViewModel.setLineColor("#F77165")
            }
            it.lineBigRed.setOnClickListener {
                sharedAddLineViewModel.setLineColor("#FF0000")
            }
            it.lineGreen.setOnClickListener {
                sharedAddLineViewModel.setLineColor("#56D691")
            }
            it.lineYellow.setOnClickListener {
                sharedAddLineViewModel.setLineColor("#FFBD38")
            }
            it.linePurple.setOnClickListener {
                sharedAddLineViewModel.setLineColor("#A556D6")
            }
            it.mbtnDraw.setOnClickListener {
                // Toggles between VISIBLE and GONE, stores the result under "draw" and picks the
                // icon matching the new state.
                binding?.controlPanel?.visibility = if (binding?.controlPanel?.visibility == View.VISIBLE){
                    View.GONE
                }else{
                    View.VISIBLE
                }
                SPUtils.put(requireActivity(), "draw",binding?.controlPanel?.visibility)
                binding?.ivDraw?.setImageResource(if (binding?.controlPanel?.visibility == View.VISIBLE){
                    R.drawable.h_draw1
                }else{
                    R.drawable.h_draw
                })
            }
            // Restores the stored panel state, treating a missing value as GONE.
            if (SPUtils.get(requireActivity(), "draw", View.GONE) == View.VISIBLE) {
                binding?.controlPanel?.visibility = View.VISIBLE
                binding?.ivDraw?.setImageResource(R.drawable.h_draw1)
            }else{
                binding?.controlPanel?.visibility = View.GONE
                binding?.ivDraw?.setImageResource(R.drawable.h_draw)
            }

            it.mbtnClose.setOnClickListener {
                sharedAddLineViewModel.setVisible(false)
            }
        }
    }

    /**
     * User drags update the view model and store the width as the default for later unnamed
     * traces; programmatic changes fall to the else branch.
     */
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser){
            sharedAddLineViewModel.setLineWidth(value.toDouble())
            SPUtils.put(activity, "lineWidth", value)
        }else{
            Log.e("addSlider", "not from user$value")
            val obj = SPUtils.get(activity, "lineWidth", sharedAddLineViewModel.lineWidth.value?.toFloat()!!)
            // The slider is reset only when it matches neither the view model nor the stored
            // width: view model 5.0, stored 8f, slider 3f resets to 5f, while slider 8f is left
            // alone. The reset re-enters here with fromUser false but then equals the view model,
            // so it stops.
            if (binding?.addSlider?.value?.toDouble() != sharedAddLineViewModel.lineWidth.value && binding?.addSlider?.value != obj){
                binding?.addSlider?.value = sharedAddLineViewModel.lineWidth.value?.toFloat()!!
            }
        }
    }

    companion object {

        /**
         * Returns a plain instance with no arguments bundle.
         */
        fun newInstance() =
            AddLineFragment()
    }
}

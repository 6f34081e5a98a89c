/*
 * Shows a grid of compass images, lets the user pick one and, on OK, stores the picked compass's
 * id in Global before navigating back. The list lives in an activity-scoped SelectCompassViewModel
 * and is mirrored in Global.compasses, so bitmaps are decoded only while that cache is empty.
 * onViewCreated wires the binding, fills the list, builds the adapter and installs the listeners
 * that read the adapter's selected position.
 */
package com.jalrinor.fire.ui.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialSharedAxis
import com.jalrinor.fire.FireApplication
import com.jalrinor.fire.R
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.databinding.FragmentSelectCompassBinding
import com.jalrinor.fire.model.CompassModel
import com.jalrinor.fire.ui.adapter.CompassGridViewRadioAdapter
import com.jalrinor.fire.utils.Global
import com.jalrinor.fire.utils.LoggerUtil

class SelectCompassFragment : Fragment() {

    companion object {
        fun newInstance() = SelectCompassFragment()
    }

    /**
     * Scoped to the host activity, so other fragments of that activity share the same compass list
     * and visible flag.
     */
    private val sharedSelectCompassViewModel: SelectCompassViewModel by activityViewModels()
    private lateinit var binding: FragmentSelectCompassBinding
    /**
     * Assigned in onViewCreated before the listeners that force-unwrap it are installed.
     */
    private var adapter: CompassGridViewRadioAdapter? = null

    // what == 0 means the save succeeded and obj carries the message to show
    private val saveFavouriteHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    Toasts.showShort(msg.obj.toString())
                    sharedSelectCompassViewModel.setVisible(false)
                }
                else -> {
                    Toasts.showShort("保存失败")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Z-axis shared-axis motion runs forward when this fragment enters and backward when it is
        // popped, both lasting the reply_motion_duration_large resource.
        enterTransition =  MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = resources.getInteger(R.integer.reply_motion_duration_large).toLong()
        }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = resources.getInteger(R.integer.reply_motion_duration_large).toLong()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSelectCompassBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Binding to the view lifecycle makes LiveData expressions in the layout stop updating
            // once the view is destroyed, even though the fragment may live on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = sharedSelectCompassViewModel
            selectCompassFragment = this@SelectCompassFragment
        }

        // Global.compasses works as a process-wide cache: if it is filled, the list is copied from
        // it; if it is empty, initData decodes the bitmaps and the result is stored there for
        // later visits.
        if( Global.compasses.isNotEmpty()) {
            sharedSelectCompassViewModel.compassList.clear()
            sharedSelectCompassViewModel.compassList.addAll(Global.compasses)
        }else{
            initData()
            Global.compasses.addAll(sharedSelectCompassViewModel.compassList)
        }

        // The adapter gets an array copy, so later changes to compassList do not reach the grid
        // unless a new adapter is built.
        adapter= CompassGridViewRadioAdapter(
            FireApplication.context,sharedSelectCompassViewModel.compassList.toTypedArray(),arrayListOf(-1L))

        binding.compassesGridview.adapter = adapter

        binding.compassesGridview.setOnItemClickListener { parent, view, position, id ->
            val holder = view.tag as CompassGridViewRadioAdapter.ViewHolder
            // The adapter records the tapped position and redraws; the checkbox state is then
            // stored by position in its isSelected map, if both exist.
            adapter!!.setSelection(position)
            adapter!!.notifyDataSetChanged()
            if(holder.checkBoxl!=null){
                if (adapter!!.isSelected != null) {
                    adapter!!.isSelected!!.put(position, holder.checkBoxl!!.isChecked)
                }
            }
        }

        binding.btnOk.setOnClickListener {
            LoggerUtil.d("dddddddddddddddddddddddddddddddddddd")
            // The pick is kept where the map keeps MapCompassSelectActivity's choice.
            val picked = adapter!!.getLastPosition()
            if (picked != -1) Global.checkedCompassId = sharedSelectCompassViewModel.compassList[picked].id!!.toInt()
            findNavController().navigateUp()
       }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Builds the seven built-in compasses with ids 1 to 7 in order, so a list index equals the id
     * minus one, then replaces compassList with them.
     */
    private fun initData(){
        val compass1 = CompassModel(
            1,
            BitmapFactory.decodeResource(
                resources, R.drawable.compass_1),
            "","风水罗盘1",1,false)

        val compass2 = CompassModel(
            2,
            BitmapFactory.decodeResource(
                resources, R.drawable.compass_2),
            "","风水罗盘2",1,false)

        val compass3 = CompassModel(
            3,
            BitmapFactory.decodeResource(
                resources, R.drawable.compass_3),
            "","风水罗盘3",1,false)

        val compass4 = CompassModel(
            4,
            BitmapFactory.decodeResource(
                resources, R.drawable.compass_4),
            "","风水罗盘4",1,false)

        val compass5 = CompassModel(
            5,
            BitmapFactory.decodeResource(
                resources, R.drawable.compass_5),
            "","风水罗盘5",1,false)
        val compass6 = CompassModel(
            6,
            BitmapFactory.decodeResource(
                resources, R.drawable.compass_6),
            "","风水罗盘6",1,false)
        val compass7 = CompassModel(
            7,
            BitmapFactory.decodeResource(
                resources, R.drawable.compass_7),
            "","风水罗盘7",1,false)

        val compasses:ArrayList<CompassModel> = arrayListOf<CompassModel>()
        compasses.add(compass1)
        compasses.add(compass2)
        compasses.add(compass3)
        compasses.add(compass4)
        compasses.add(compass5)
        compasses.add(compass6)
        compasses.add(compass7)

        sharedSelectCompassViewModel.compassList.clear()
        sharedSelectCompassViewModel.compassList.addAll(compasses)
    }
}

/*
 * Shows the compass choices in a grid and returns the chosen compass id to the caller. onCreate
 * fills the shared view model's list from the Global.compasses cache, or, when that cache is
 * empty, from initData, which decodes the compass bitmaps and then seeds the cache. The grid
 * adapter is built from Global.compasses, so a grid position is also an index into that list.
 * onTouchEvent relies on this to turn the adapter's last position into a compass id. The first
 * touch that reaches the activity finishes it with result code responseCode.
 */
package com.jalrinor.fire.ui.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MotionEvent
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.jalrinor.fire.R
import com.jalrinor.fire.databinding.ActivityMapCompassSelectBinding
import com.jalrinor.fire.model.CompassModel
import com.jalrinor.fire.ui.adapter.CompassGridViewRadioAdapter
import com.jalrinor.fire.ui.fragment.SelectCompassViewModel
import com.jalrinor.fire.utils.Global

class MapCompassSelectActivity : AppCompatActivity() {
    companion object {
        /**
         * Result code that onTouchEvent passes to setResult.
         */
        const val responseCode = 1
    }

    private lateinit var binding: ActivityMapCompassSelectBinding

    /**
     * Scoped to this activity through ViewModelProviders and created on first access, which
     * happens in onCreate.
     */
    private val sharedSelectCompassViewModel: SelectCompassViewModel by lazy {
        ViewModelProviders.of(this).get(SelectCompassViewModel::class.java)
    }

    private var adapter: CompassGridViewRadioAdapter? = null
    /**
     * Five display labels; onCreate replaces the placeholder nulls with a copy of its local label
     * array.
     */
    var compasses: Array<String?> = arrayOfNulls(5)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapCompassSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val compasses = arrayOf<String?>(
                "普通罗盘",
                "VIP1罗盘",
                "VIP2罗盘",
                "VIP3罗盘",
                "VIP4罗盘"
        )
        this.compasses = arrayOf(*compasses)

        val businessDefaultValues = arrayListOf<CompassModel>()
        // Global.compasses acts as a cache. Once it is filled, later creations of this screen copy
        // it into the view model instead of decoding the bitmaps again through initData.
        if (Global.compasses.isNotEmpty()) {
            sharedSelectCompassViewModel.compassList.clear()
            sharedSelectCompassViewModel.compassList.addAll(Global.compasses)
        } else {
            initData()
            // initData has to run before this copy, because it is what fills the view model's
            // list.
            Global.compasses.addAll(sharedSelectCompassViewModel.compassList)
        }
        val checkedIndices = arrayListOf<Long>(-1)
        // The adapter gets an array snapshot of Global.compasses, so grid position N is
        // Global.compasses[N]. checkedIndices starts with a single -1 entry.
        adapter = CompassGridViewRadioAdapter(this, Global.compasses.toTypedArray(), checkedIndices)
        binding.compassesGridview.adapter = adapter
        binding.compassesGridview.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val holder = view.tag as CompassGridViewRadioAdapter.ViewHolder
            // setSelection receives the clicked position, and notifyDataSetChanged then makes the
            // grid redraw its item views.
            adapter!!.setSelection(position)
            adapter!!.notifyDataSetChanged()
            // When the holder has a checkbox, its checked state is stored in the adapter's
            // isSelected map under this position. If the checkbox or the map is null, nothing is
            // stored.
            holder.checkBoxl?.run {
                adapter!!.isSelected?.put(position, isChecked)
            }
        }
    }

    // 单击结束页面
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only touches that the views do not consume reach this method, and the first such event,
        // usually ACTION_DOWN, closes the page.
        val gridAdapter = binding.compassesGridview.adapter as CompassGridViewRadioAdapter
        val ckedIndex = gridAdapter.getLastPosition()
        var checkedCompassId: Long
        // -1 means no selection and is passed on as the compass id. Otherwise the position indexes
        // Global.compasses; with the initData order of ids 1, 3, 4, 5, 6, 7, 8, 12, 13, position 2
        // gives id 4. A null id throws here.
        if (ckedIndex == -1) {
            checkedCompassId = -1
        } else {
            checkedCompassId = Global.compasses[ckedIndex].id!!
        }
        // The launching intent is reused as the result, so any extras the caller passed in come
        // back along with STATUS and CHECKED_COMPASS_ID.
        val intent = intent
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("STATUS", "STATUS_CHANGE_COMPASS")
        intent.putExtra("CHECKED_COMPASS_ID", checkedCompassId)
        setResult(responseCode, intent)
        finish()
        // Returning true marks the event as handled.
        return true
    }

    /**
     * Decodes one bitmap resource per model on every call, so it is reached only while
     * Global.compasses is empty. The order in which models are added below becomes the grid order,
     * and so the position-to-id mapping that onTouchEvent uses.
     */
    private fun initData() {
        val sj1 = CompassModel(
                id = 1,
                image = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.compass_1
                ),
                name = "",
                desc = "风水罗盘",
                zindex = 1
        )
        val sj2 = CompassModel(
                id = 2,
                image = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.compass_2
                ),
                name = "",
                desc = "风水罗盘",
                zindex = 1
        )
        val sj3 = CompassModel(
                id = 3,
                image = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.compass_3
                ),
                name = "",
                desc = "风水罗盘",
                zindex = 1
        )
        val sj4 = CompassModel(
                id = 4,
                image = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.compass_4
                ),
                name = "",
                desc = "风水罗盘",
                zindex = 1
        )
        val sj5 = CompassModel(
                id = 5,
                image = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.compass_5
                ),
                name = "",
                desc = "风水罗盘",
                zindex = 1
        )
        val sj6 = CompassModel(
                id = 6,
                image = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.compass_6
                ),
                name = "",
                desc = "风水罗盘",
                zindex = 1
        )
        val sj7 = CompassModel(
                id = 7,
                image = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.compass_7
                ),
                name = "",
                desc = "风水罗盘",
                zindex = 1
        )
        val sj8 = CompassModel(
                id = 8,
                image = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.compass_8
                ),
                name = "",
                desc = "风水罗盘",
                zindex = 8
        )
        val sj12 = CompassModel(
                id = 12,
                image = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.compass_12
                ),
                name = "",
                desc = "风水罗盘",
                zindex = 12
        )
        val sj13 = CompassModel(
                id = 13,
                image = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.compass_13
                ),
                name = "",
                desc = "风水罗盘",
                zindex = 13
        )

        val businessDefaultValues = arrayListOf<CompassModel>()
        businessDefaultValues.add(sj1)
        businessDefaultValues.add(sj3)
        businessDefaultValues.add(sj4)
        businessDefaultValues.add(sj5)
        businessDefaultValues.add(sj6)
        businessDefaultValues.add(sj7)
        businessDefaultValues.add(sj8)
        businessDefaultValues.add(sj12)
        businessDefaultValues.add(sj13)
        // Clearing first keeps the view model from holding duplicates if it already has entries.
        sharedSelectCompassViewModel.compassList.clear()
        sharedSelectCompassViewModel.compassList.addAll(businessDefaultValues)
    }
}

/*
 * Shows the map screen's tools as rows of an icon and a title in a vertical RecyclerView; the back
 * icon closes the screen. An anonymous adapter binds row n to the pair at index n of the fixed
 * tools list, so the list order is the display order. Rows have no click handling.
 */
package com.jalrinor.fire.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrinor.fire.R
import com.jalrinor.fire.databinding.ActivityToolBarBinding
import com.jalrinor.fire.databinding.ItemToolbarBinding

/**
 * 工具栏：地图页各工具按钮的图标与名称列表。
 */
class ToolBarActivity : AppCompatActivity() {

    private lateinit var binding: ActivityToolBarBinding

    /**
     * Each pair is an icon resource and its title. Adding a pair adds a row, since getItemCount
     * reads this list's size.
     */
    private val tools = listOf(
        R.drawable.h_sc to "收藏",
        R.drawable.h_dj to "叠加",
        R.drawable.h_gj to "工具",
        R.drawable.h_draw to "绘制",
        R.drawable.h_dw to "定位",
        R.drawable.h_qp to "全屏",
        R.drawable.h_wd to "我的",
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityToolBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backIcon.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<ToolHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                ToolHolder(ItemToolbarBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun onBindViewHolder(holder: ToolHolder, position: Int) {
                holder.binding.ivIcon.setImageResource(tools[position].first)
                holder.binding.tvTitle.text = tools[position].second
            }

            override fun getItemCount() = tools.size
        }
    }

    /**
     * The holder keeps the row binding, so onBindViewHolder reaches the icon and title views
     * without looking them up again.
     */
    class ToolHolder(val binding: ItemToolbarBinding) : RecyclerView.ViewHolder(binding.root)
}

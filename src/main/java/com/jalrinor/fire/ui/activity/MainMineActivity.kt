package com.jalrinor.fire.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalrinor.fire.databinding.ActivityMainMineBinding

/**
 * 我的：承载 mine_graph（MineFragment → 收藏点 / 收藏线）。
 * 由地图页的“我的”按钮以 startActivityForResult 打开；收藏点、收藏线页面“查看”时
 * 在本页的 intent 上写入 STATUS 与 likePoint / likeTrace，以结果码 1 返回并关闭本页。
 */
class MainMineActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainMineBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainMineBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}

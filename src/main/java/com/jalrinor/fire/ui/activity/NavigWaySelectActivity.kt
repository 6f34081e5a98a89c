/*
 * Lets the user choose how to set a navigation target. Picking on the map or by coordinates
 * finishes with result code 1. STATUS is set to STATUS_NAVIGATION_BY_SELECT_PT or
 * STATUS_NAVIGATION_BY_XY on the reused launching intent.
 */
package com.jalrinor.fire.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.databinding.ActivityNavigationSelectWayBinding

class NavigWaySelectActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNavigationSelectWayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNavigationSelectWayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    fun initView() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.navigSelectByMap.setOnClickListener {
            val intent = intent
            intent.putExtra("STATUS", "STATUS_NAVIGATION_BY_SELECT_PT")
            setResult(1, intent)
            finish()
        }
        binding.navigSelectByXy.setOnClickListener {
            val intent = intent
            intent.putExtra("STATUS", "STATUS_NAVIGATION_BY_XY")
            setResult(1, intent)
            finish()
        }
        // Shows a toast and finishes without setResult, so the caller gets the default cancelled
        // result, as with the back button.
        binding.navigSelectByTrace.setOnClickListener {
            Toasts.showShort("敬请期待")
            finish()
        }
    }
}

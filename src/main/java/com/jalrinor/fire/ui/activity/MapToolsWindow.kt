/*
 * Tools panel for choosing area or distance measurement, or for closing the panel. Each choice
 * goes through onClick, which sets a result and finishes. Area and distance put STATUS_MSR_AREA or
 * STATUS_MSR_DIST in the STATUS extra with result code 1, while the close row returns code 404
 * with no data. The two binding buttons just click the matching row. onTouchEvent swallows every
 * touch, so tapping the background does not close the panel.
 */
package com.jalrinor.fire.ui.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jalrinor.fire.R
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.databinding.RightAlertToolsBinding

class MapToolsWindow : AppCompatActivity(), View.OnClickListener {
    val responseCode = 1

    /**
     * Rows and labels are looked up by id alongside the view binding. A missing id leaves the
     * field null, and the ?. calls then skip it.
     */
    private var ll_mj: View? = null
    private var ll_jl: View? = null
    private var ll_gb: View? = null

    private var iv_mj: ImageView? = null
    private var iv_jl: ImageView? = null

    private var tv_mj: TextView? = null
    private var tv_jl: TextView? = null

    private var _binding: RightAlertToolsBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = RightAlertToolsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        ll_mj = findViewById(R.id.ll_mj)
        ll_jl = findViewById(R.id.ll_jl)
        ll_gb = findViewById(R.id.ll_gb)

        iv_mj = findViewById(R.id.iv_mj)
        iv_jl = findViewById(R.id.iv_jl)

        tv_mj = findViewById(R.id.tv_mj)
        tv_jl = findViewById(R.id.tv_jl)

        ll_mj?.setOnClickListener(this)
        ll_jl?.setOnClickListener(this)
        ll_gb?.setOnClickListener(this)

        // performClick runs the row's listener, so these buttons reuse onClick's distance and area
        // branches.
        binding.amapToolMsrLine.setOnClickListener {
            ll_jl?.performClick()
        }
        binding.amapToolMsrArea.setOnClickListener {
            ll_mj?.performClick()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_gb -> {
                // Code 404 with no data sets closing apart from the two measurement choices, which
                // use responseCode.
                setResult(404)
                finish()
            }
            R.id.ll_mj -> {
                run {
                    Toasts.showShort("进入测量状态(面积)")
                    val intent = intent
                    intent.putExtra("STATUS", "STATUS_MSR_AREA")
                    setResult(responseCode, intent)
                    finish()
                }
            }
            R.id.ll_jl -> {
                run {
                    Toasts.showShort("进入测量状态(距离)")
                    val intent = intent
                    intent.putExtra("STATUS", "STATUS_MSR_DIST")
                    setResult(responseCode, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Returns true without finishing, unlike the touch handlers of the other panels.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }
}

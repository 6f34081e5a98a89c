package com.jalrinor.fire.ui.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.just.agentweb.AgentWeb
import com.jalrinor.fire.databinding.ActivityVractivityBinding

class VRActivity : AppCompatActivity() {

    private lateinit var mAgentWeb: AgentWeb

    private var isFullscreen: Boolean = false

    /**
     * Bound to the creating thread's Looper, the main thread for an activity, so both runnables
     * run on the UI thread; the !! throws if that thread has no Looper.
     */
    private val hideHandler = Handler(Looper.myLooper()!!)

    @SuppressLint("InlinedApi")
    private val hidePart2Runnable = Runnable {
        // Delayed removal of status and navigation bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            fullscreenContent.windowInsetsController?.hide(
                WindowInsets.Type.statusBars()
                    or WindowInsets.Type.navigationBars()
            )
        } else {
            fullscreenContent.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LOW_PROFILE or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        // With IMMERSIVE_STICKY a swipe shows the bars only briefly, and they hide
                        // again without any callback here.
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    private val showPart2Runnable = Runnable {
        // Delayed display of UI elements
        supportActionBar?.show()
        fullscreenContentControls.visibility = View.VISIBLE
    }

    private lateinit var binding: ActivityVractivityBinding

    private lateinit var fullscreenContent: LinearLayout

    private lateinit var fullscreenContentControls: LinearLayout

    private var vrUrl: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVractivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.back.setOnClickListener {
            finish()
        }
        //获取传递过来的一条数据
        val extras: Bundle? = intent.extras
        // AgentWeb is built only when this extra is present; otherwise mAgentWeb stays
        // uninitialized, and reading it throws UninitializedPropertyAccessException.
        if (extras?.containsKey("VR_POI_URL") == true) {
            vrUrl = extras?.getString("VR_POI_URL")
            Log.d("TAG", "onCreate:vrId>>>>>>>>>>>> $vrUrl")

            mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(
                    binding.vrWebView,
                    LinearLayout.LayoutParams(-1, -1)
                )
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(vrUrl?.replace("\"", ""))
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    private fun toggle() {
        if (isFullscreen) {
            hide()
        } else {
            show()
        }
    }

    private fun hide() {
        // Hide UI first
        supportActionBar?.hide()
        fullscreenContentControls.visibility = View.GONE
        isFullscreen = false

        // Schedule a runnable to remove the status and navigation bar after a delay
        hideHandler.removeCallbacks(showPart2Runnable)
        hideHandler.postDelayed(hidePart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    @SuppressLint("InlinedApi")
    private fun show() {
        // Show the system bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            fullscreenContent.windowInsetsController?.show(
                WindowInsets.Type.statusBars()
                    or WindowInsets.Type.navigationBars()
            )
        } else {
            // The layout flags keep content laid out behind the bars, so showing them does not
            // resize the page.
            fullscreenContent.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
        isFullscreen = true

        // Schedule a runnable to display UI elements after a delay
        hideHandler.removeCallbacks(hidePart2Runnable)
        hideHandler.postDelayed(showPart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    companion object {
        /**
         * Delay between UI widget updates and a change of the status and navigation bar.
         */
        private const val UI_ANIMATION_DELAY = 300

        /**
         * Whether or not the system UI should be auto-hidden after
         * [AUTO_HIDE_DELAY_MILLIS] milliseconds.
         */
        private const val AUTO_HIDE = true

        /**
         * If [AUTO_HIDE] is set, the number of milliseconds to wait after
         * user interaction before hiding the system UI.
         */
        private const val AUTO_HIDE_DELAY_MILLIS = 3000
    }
}

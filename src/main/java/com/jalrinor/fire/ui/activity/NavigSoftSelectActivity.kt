/*
 * Offers navigation to a destination passed in as the DEST_XY double array. Index 0 is read as
 * longitude and index 1 as latitude, and both are placed into a route URI. The URI is opened only
 * if NetUtil reports the package com.autonavi.minimap as installed; otherwise a toast is shown.
 */
package com.jalrinor.fire.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.databinding.ActivityNavigationSelectSoftBinding
import com.jalrinor.fire.utils.NetUtil

class NavigSoftSelectActivity : AppCompatActivity() {
    private var destXy: DoubleArray? = DoubleArray(11)
    var mBtnBack: ImageView? = null
    var llNavigGaode: TextView? = null

    private var _binding: ActivityNavigationSelectSoftBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityNavigationSelectSoftBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mBtnBack = binding.back
        llNavigGaode = binding.navigSelectSoftGaode

        initView()
    }

    private fun initView() {
        val intent = intent
        // Replaces the preallocated array; getDoubleArrayExtra gives null when the extra is
        // missing.
        destXy = intent.getDoubleArrayExtra("DEST_XY")
        mBtnBack!!.setOnClickListener { finish() }
        // Without DEST_XY the method returns before the navigation buttons are wired.
        if (destXy == null) {
            return
        }
        llNavigGaode!!.setOnClickListener {
            // For example, DEST_XY = [116.4, 39.9] gives dlat=39.9&dlon=116.4. slat and slon are
            // left empty.
            val uri =
                Uri.parse(
                    "androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat=" + destXy!![1] + "&dlon=" + destXy!![0] + "&dname=目的地&dev=0&t=2"
                )
            val intent1 = Intent(Intent.ACTION_VIEW, uri)
            if (NetUtil.isPackageInstalled("com.autonavi.minimap")) {
                startActivity(intent1)
            } else {
                Toasts.showShort("没有安装高德地图客户端")
            }
        }
    }
}

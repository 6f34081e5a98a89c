/*
 * Shows the enter-team screen: back closes the activity, the QR code button checks whether camera
 * permission is granted and logs when it is not, and onActivityResult prints the returned request
 * and result codes.
 */
package com.jalrinor.fire.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.jalrinor.fire.databinding.ActivityEnterTeamBinding
import java.util.Objects

class EnterTeamActivity : AppCompatActivity() {

    private var _binding: ActivityEnterTeamBinding? = null

    /**
     * Throws if read before onCreate has inflated the layout.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityEnterTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.back.setOnClickListener { finish() }
        binding.btnQrCode.setOnClickListener {
            // Only the denied case is handled here; when the permission is already granted the
            // click does nothing further.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.e("Log_tag1", "申请WRITE_EXTERNAL_STORAGE权限")
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data intent, as when the launched screen sets no result data, makes
        // requireNonNull throw before the codes are printed.
        Objects.requireNonNull(data)!!.extras
        println("requestCode:" + requestCode)
        println("resultCode:" + resultCode)
    }
}

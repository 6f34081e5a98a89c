/*
 * Shows the add-team screen through view binding; the back control is its only wired action, and
 * it closes the activity.
 */
package com.jalrinor.fire.ui.activity

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.jalrinor.fire.databinding.ActivityAddTeamBinding

class AddTeamActivity : AppCompatActivity() {

    private var _binding: ActivityAddTeamBinding? = null
    private lateinit var mBtnSave: Button

    /**
     * Non-null view of _binding, which onCreate sets before initView reads it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAddTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.back.setOnClickListener { finish() }
    }
}

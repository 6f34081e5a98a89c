/*
 * Team panel that starts the add-team and enter-team screens and lets the user toggle location
 * sharing. The sharing flag comes in as the IS_SHARE extra. It goes back in the same extra when an
 * unconsumed touch closes the page. A result coming back to this activity also closes it, with
 * result code responseCode.
 */
package com.jalrinor.fire.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jalrinor.fire.databinding.RightAlertTeamBinding

open class MapTeamWindow : AppCompatActivity(), View.OnClickListener {
    private val responseCode = 1

    private val requestCode = 1
    private var shareMy = false
    private var path = ""

    private var _binding: RightAlertTeamBinding? = null
    /**
     * Valid only from onCreate onward, after inflation; before that the !! throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = RightAlertTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        // The switch starts from the IS_SHARE extra, which defaults to false. Toggling it changes
        // shareMy, which onTouchEvent puts back into the result.
        shareMy = intent.getBooleanExtra("IS_SHARE", false)
        binding.switchLocMy.isChecked = shareMy
        binding.amapTeamBtnAddTeam.setOnClickListener {
            val intent = Intent(this@MapTeamWindow, AddTeamActivity::class.java)
            startActivity(intent)
        }
        binding.amapTeamBtnEnterTeam.setOnClickListener {
            val intent = Intent(this@MapTeamWindow, EnterTeamActivity::class.java)
            startActivity(intent)
        }
        binding.imgAvatar.setOnClickListener {

        }
        binding.switchLocMy.setOnCheckedChangeListener { _, isChecked ->
            shareMy = isChecked
        }
        binding.amapTeamMsg.setOnClickListener {

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Whatever request comes back, the page closes and returns its own launching intent with
        // responseCode. The incoming codes are only printed.
        val b = data!!.extras
        println("requestCode:$requestCode")
        println("resultCode:$resultCode")
        setResult(this.responseCode, intent)
        finish()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 单击结束页面
        val intent = intent
        // shareMy holds the switch's last state, so the caller reads the user's choice from
        // IS_SHARE on the reused launching intent.
        intent.putExtra("IS_SHARE", shareMy)
        setResult(responseCode, intent)
        finish()
        return true
    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }
}

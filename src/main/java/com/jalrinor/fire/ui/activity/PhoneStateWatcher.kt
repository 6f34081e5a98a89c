/*
 * Phone state listener whose call-state callback ignores every state change and number.
 */
package com.jalrinor.fire.ui.activity

import android.telephony.PhoneStateListener

// 电话状态侦听空实现
class PhoneStateWatcher :
    PhoneStateListener() {
    @Suppress("DEPRECATION")
    override fun onCallStateChanged(
        state: Int,
        phoneNumber: String
    ) {
    }
}

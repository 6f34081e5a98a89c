/*
 * On success, whatever the result value, logs a message and has the activity run initJilin; errors
 * do nothing.
 */
package com.jalrinor.fire.ui.activity

import android.util.Log
import com.jalrinor.fire.listener.Future

internal class CheckJilinFuture(private val activity: MainMapActivity) : Future<Any> {
  override fun onSuccess(t: Any) {
    Log.e("it", "用完了")
    activity.initJilin()
  }

  override fun onError(e: Exception) {

  }
}

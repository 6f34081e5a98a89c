/*
 * A MainMapActivity.CallStateListener subclass that takes no action on any call state change.
 */
package com.jalrinor.fire.ui.activity

internal class MainMapCallStateListener : MainMapActivity.CallStateListener() {
  override fun onCallStateChanged(state: Int) {

  }
}

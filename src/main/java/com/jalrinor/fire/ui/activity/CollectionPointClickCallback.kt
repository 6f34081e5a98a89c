/*
 * Ignores its Int argument and has the activity run initAddedPoint on every call.
 */
package com.jalrinor.fire.ui.activity

class CollectionPointClickCallback internal constructor(private val activity: MainMapActivity) :
  Function1<Int, Unit> {
  override fun invoke(value: Int) {
    activity.initAddedPoint()
  }
}

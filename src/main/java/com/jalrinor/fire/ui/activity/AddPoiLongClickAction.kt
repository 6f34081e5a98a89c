/*
 * Places the add-point icon at the ref coordinates, read when invoked; the status argument is
 * ignored.
 */
package com.jalrinor.fire.ui.activity

import kotlin.jvm.internal.Ref

// 添加点位长按后放置地图图标
internal class AddPoiLongClickAction(
    private val activity: MainMapActivity,
    private val x: Ref.DoubleRef,
    private val y: Ref.DoubleRef
) : (Int?) -> Unit {

    override fun invoke(status: Int?) {
        activity.setAddPointIcon(x.element, y.element)
    }
}

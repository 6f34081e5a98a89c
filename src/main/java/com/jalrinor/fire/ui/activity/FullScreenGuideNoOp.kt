/*
 * Empty callback for places where a full-screen guide close needs no follow-up action.
 */
package com.jalrinor.fire.ui.activity

// 全屏引导关闭空实现
internal object FullScreenGuideNoOp : () -> Unit {

    override fun invoke() {}
}

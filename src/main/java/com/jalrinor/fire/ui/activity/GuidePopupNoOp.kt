/*
 * Empty completion callback for when nothing should follow the guide popup flow.
 */
package com.jalrinor.fire.ui.activity

// 引导弹窗完成回调的空实现
internal object GuidePopupNoOp : () -> Unit {

    override fun invoke() {}
}

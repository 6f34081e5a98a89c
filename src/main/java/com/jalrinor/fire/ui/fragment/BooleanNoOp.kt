/*
 * Boolean callback that ignores its argument, for places needing a listener with no effect.
 */
package com.jalrinor.fire.ui.fragment

object BooleanNoOp : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}

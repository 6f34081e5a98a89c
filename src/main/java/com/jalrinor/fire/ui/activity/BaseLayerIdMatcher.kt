/*
 * Predicate that is true only for a base-layer model whose id equals the captured id.
 */
package com.jalrinor.fire.ui.activity

import com.jalrinor.fire.model.BaseLayerModel

// 按 id 匹配底图
internal class BaseLayerIdMatcher(
    private val id: Long
) : (BaseLayerModel) -> Boolean {

    override fun invoke(it: BaseLayerModel): Boolean = it.id == id
}

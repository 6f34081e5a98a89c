/*
 * Function object that maps a base-layer entry to its id string.
 */
package com.jalrinor.fire.ui.activity

// 基础图层映射为 id
internal object BaseLayerIdMapper :
    (MainMapActivity.MapIdName) -> String {
    override fun invoke(
        item: MainMapActivity.MapIdName
    ): String = item.id
}

/*
 * Maps a dynamic-layer entry to its id string, with the same logic as the base-layer mapper.
 */
package com.jalrinor.fire.ui.activity

// 动态图层映射为 id
internal object DynLayerIdMapper :
    (MainMapActivity.MapIdName) -> String {
    override fun invoke(
        item: MainMapActivity.MapIdName
    ): String = item.id
}

// Stand-in for the Mapbox Maps SDK: the style layer base (id, source id, property map) and Style.addLayer/getLayer. Nothing is drawn.
package com.mapbox.maps.extension.style.layers

import android.util.Log
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

abstract class Layer {
  abstract val layerId: String

  /** Source id, or null for layers without a source (sky). */
  abstract val sourceId: String?

  /** Layer type as in the style spec ("symbol", "line", ...). */
  abstract val type: String

  /** Properties as set, keyed by style-spec name ("icon-image", "line-width", "visibility", ...). */
  val properties: MutableMap<String, Any?> = LinkedHashMap()

  /** Current visibility; VISIBLE when never set. */
  val visibility: Visibility
    get() = properties["visibility"] as? Visibility ?: Visibility.VISIBLE

  abstract fun visibility(visibility: Visibility): Layer

  protected fun set(name: String, value: Any?) {
    properties[name] = value
  }

  override fun toString(): String = "${javaClass.simpleName}($layerId on $sourceId: $properties)"
}

/** Adds the layer on top; a layer id already in the style is not added again. */
fun Style.addLayer(layer: Layer) {
  if (layers.putIfAbsent(layer.layerId, layer) != null) {
    Log.e("Mbgl-Style", "Layer ${layer.layerId} already exists")
  }
}

fun Style.getLayer(layerId: String): Layer? = layers[layerId]

/** Adds the layer just below the layer [below]; on top when [below] is null or not in the style. */
fun Style.addLayerBelow(layer: Layer, below: String?) {
  if (layers.containsKey(layer.layerId)) {
    Log.e("Mbgl-Style", "Layer ${layer.layerId} already exists")
    return
  }
  if (below == null || !layers.containsKey(below)) {
    addLayer(layer)
    return
  }
  val before = LinkedHashMap(layers)
  layers.clear()
  for ((id, l) in before) {
    if (id == below) layers[layer.layerId] = layer
    layers[id] = l
  }
}

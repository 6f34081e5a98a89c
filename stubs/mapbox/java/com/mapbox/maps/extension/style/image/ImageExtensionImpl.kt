// Stand-in for the Mapbox Maps SDK: a style image (id and bitmap) built by image(id) { bitmap(...) }.
package com.mapbox.maps.extension.style.image

import android.graphics.Bitmap
import com.mapbox.maps.Style

class ImageExtensionImpl private constructor(val imageId: String, val bitmap: Bitmap?) {

  class Builder(val imageId: String) {
    private var bitmap: Bitmap? = null

    fun bitmap(bitmap: Bitmap): Builder = apply { this.bitmap = bitmap }

    fun build(): ImageExtensionImpl = ImageExtensionImpl(imageId, bitmap)
  }
}

fun image(imageId: String, block: ImageExtensionImpl.Builder.() -> Unit): ImageExtensionImpl =
  ImageExtensionImpl.Builder(imageId).apply(block).build()

/** Adds the image to the style; an image with the same id is replaced. */
fun Style.addImage(image: ImageExtensionImpl) {
  image.bitmap?.let { images[image.imageId] = it }
}

package com.mapbox.maps.testapp.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import java.io.ByteArrayOutputStream

object BitmapUtils {

  /**
   * The drawable (vector ones too) drawn into a bitmap of its intrinsic size; null when the
   * resource gives no drawable.
   */
  fun bitmapFromDrawableRes(context: Context, @DrawableRes resourceId: Int): Bitmap? {
    val drawable = AppCompatResources.getDrawable(context, resourceId) ?: return null
    if (drawable is BitmapDrawable && drawable.bitmap != null) {
      return drawable.bitmap
    }
    val bitmap = Bitmap.createBitmap(
      drawable.intrinsicWidth.coerceAtLeast(1),
      drawable.intrinsicHeight.coerceAtLeast(1),
      Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
  }

  /**
   * Base64 PNG text (as bitmap2Base64 writes) back to a bitmap; null when it is no image.
   */
  @JvmStatic
  fun base642Bitmap(base64: String): Bitmap? {
    val bytes = Base64.decode(base64, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
  }

  /**
   * The bitmap as PNG (keeping transparency), Base64 without line breaks.
   */
  @JvmStatic
  fun bitmap2Base64(bitmap: Bitmap): String {
    val out = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
  }
}

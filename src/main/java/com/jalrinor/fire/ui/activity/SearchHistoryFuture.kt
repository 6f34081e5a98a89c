/*
 * Handles a finished search for one suggestion. On success it dismisses loading, leaves search
 * mode, hides the keyboard, flies the map to the suggestion's point, records it in history and
 * shows one red marker labelled with its key. The activity owns the shared point annotation
 * manager and the current search marker. This class creates the manager once and replaces the
 * marker on each success. On error it only dismisses the loading indicator, leaving search mode
 * and the keyboard as they were.
 */
package com.jalrinor.fire.ui.activity

import android.content.Context
import android.graphics.Color
import android.view.inputmethod.InputMethodManager
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.testapp.utils.BitmapUtils
import com.jalrinor.fire.R
import com.jalrinor.fire.listener.Future
import com.jalrinor.fire.model.SuggestionInfo
import com.jalrinor.fire.utils.HistoryManager

class SearchHistoryFuture internal constructor(
  private val activity: MainMapActivity,
  private val info: SuggestionInfo
) : Future<Int> {
  override fun onSuccess(t: Int) {
    activity.loadingDismiss()
    activity.setSearch(false)
    val imm: InputMethodManager =
      activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
    imm.hideSoftInputFromWindow(activity.h_edittext?.windowToken, 2)
    activity.flyTo(info.pt.longitude, info.pt.latitude)
    // Only when addHistory returns true is the entry put first in the activity's list; the cast
    // needs that list to be an ArrayList.
    if (HistoryManager.getInstance().addHistory(info)) {
      (activity.searchHistoryList as ArrayList<SuggestionInfo>).add(0, info)
    }

    val annotationApi = activity.mapView.annotations

    val pointAnnotationOptions = PointAnnotationOptions()

    // Created once and kept on the activity, so later searches reuse the same manager.
    if (activity.pointAnnotationManager == null) {
      activity.pointAnnotationManager = annotationApi.createPointAnnotationManager()
    }

    // Deletes the previous search marker, so at most one stays on the map.
    if (activity.searchPointAnnotation != null) {
      activity.pointAnnotationManager!!.delete(activity.searchPointAnnotation!!)
    }

    PointAnnotationOptions()
      .withPoint(
        Point.fromLngLat(
          info.pt.longitude,
          info.pt.latitude
        )
      )
      .withIconImage(
        BitmapUtils.bitmapFromDrawableRes(
          activity,
          R.drawable.red_marker
        )!!
      )
      .withIconSize(0.8)
      .withTextField(info.key)
      .withTextColor(Color.WHITE)
      .withTextOffset(
        listOf(
          0.0,
          1.2
        )
      )
      .let { activity.searchPointAnnotation = activity.pointAnnotationManager!!.create(it) }
  }

  override fun onError(e: java.lang.Exception?) {
    activity.loadingDismiss()
  }
}

// Stand-in for the Mapbox Maps SDK: label localization; only records the locale on the style.
package com.mapbox.maps.extension.localization

import com.mapbox.maps.Style
import java.util.Locale

fun Style.localizeLabels(locale: Locale) {
  labelLocale = locale
}

package com.jalrinor.fire.utils

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jalrinor.fire.FireApplication
import com.jalrinor.fire.R
import com.jalrinor.fire.model.LatLng
import com.jalrinor.fire.network.ServerHost
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

object MapboxUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Ground elevation in metres at latLng, given to callback on the main thread: Mapbox's Tilequery
     * API answers the terrain tileset's contour features at the point, and the highest `ele` is the
     * elevation. With no contour there (or no answer) the value is NaN, which the point panel saves
     * as its default height.
     */
    fun makeElevationRequestToTilequeryApi(latLng: LatLng, callback: (Double) -> Unit) {
        val url = ServerHost.url("https://api.mapbox.com/v4/mapbox.mapbox-terrain-v2/tilequery/") +
            "${latLng.longitude},${latLng.latitude}.json?layers=contour&limit=50&access_token=" +
            FireApplication.context.getString(R.string.mapbox_access_token)
        NetUtil.doGet(url, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback(Double.NaN) }
            }

            override fun onResponse(call: Call, response: Response) {
                val ele = try {
                    val features = JSON.parseObject(response.body!!.string()).getJSONArray("features")
                    features?.maxOfOrNull { (it as JSONObject).getJSONObject("properties").getDoubleValue("ele") }
                } catch (e: Exception) {
                    null
                }
                mainHandler.post { callback(ele ?: Double.NaN) }
            }
        })
    }
}

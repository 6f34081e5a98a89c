/*
 * Helpers that snap a value to the nearest of evenly spaced marks on 0..100, parse and range-check
 * longitude/latitude text, and read a remote file's size from an HTTP HEAD response.
 * validateAndParse first uses parseCoordinate to split the input, then applies the regexes and a
 * numeric range check.
 */
package com.jalrinor.fire.utils

import android.util.Log
import java.io.IOException
import kotlin.math.abs
import kotlin.math.roundToInt
import okhttp3.OkHttpClient
import okhttp3.Request

object ktUtils {
    /**
     * Expects a count of at least 2. Marks are rounded multiples of 100/(count-1). For example,
     * count 5 gives 0, 25, 50, 75, 100; a current of 60 has distances 60, 35, 10, 15, 40, so the
     * result is 2.
     */
    fun closestDivisionIndex(count: Int, current: Float): Int {
        val gap = 100.0 / (count - 1)
        val avgList = Array(count) { 0 }
        for (i in avgList.indices) {
            avgList[i] = (i * gap).roundToInt()
        }
        val distance = ArrayList<Float>()
        for (i in avgList.indices) {
            distance.add(abs(current - avgList[i]))
        }
        for (i in avgList.indices) {
            // The minimum is rescanned on each pass. On a tie, the lower index wins; for example,
            // 62.5 between 50 and 75 returns 2.
            if (distance[i] == distance.min()) {
                return i
            }
        }
        return 0
    }

    // 经度正则：-180 到 180
    private val LON_REGEX = "^[-+]?((180(\\.0{1,6})?)|((1[0-7]\\d|\\d{1,2})(\\.\\d{1,6})?))\$".toRegex()

    // 纬度正则：-90 到 90
    private val LAT_REGEX = "^[-+]?((90(\\.\\d{1,6})?)|([1-8]?\\d(\\.\\d{1,6})?))\$".toRegex()

    /**
     * 验证并解析经纬度字符串，格式：经度,纬度
     *
     * @param input 要验证的字符串，如 "116.479980,39.878235"
     * @return Pair<Double, Double>? 如果格式正确则返回 (经度, 纬度)，否则返回 null
     */
    fun validateAndParse(input: String): Pair<Double, Double>? {
        // 先按逗号分割
        val parts = parseCoordinate(input) ?: return null
        val (lonStr, latStr) = parts

        // 正则验证格式和范围（同时包含格式检查）
        if (!LON_REGEX.matches(lonStr) || !LAT_REGEX.matches(latStr)) {
            return null
        }

        return try {
            // 转换为 Double
            val longitude = lonStr.toDouble()
            val latitude = latStr.toDouble()

            // 范围检查（虽然正则已限制，但为保险起见再次验证）
            if (longitude in -180.0..180.0 && latitude in -90.0..90.0) {
                longitude to latitude
            } else {
                null
            }
        } catch (e: NumberFormatException) {
            null
        }
    }

    /**
     * 解析经纬度字符串
     * @return Pair(经度字符串, 纬度字符串) 或 null
     */
    fun parseCoordinate(input: String): Pair<String, String>? {
        // 移除中文逗号，转换为英文逗号，确保兼容
        val normalized = input.replace("，", ",")
        // The input must split into exactly two parts. "1,2,3" or input without a comma gives
        // null. "," gives two empty strings, which the regexes then reject.
        val parts = normalized.split(",").map { it.trim() }
        return if (parts.size == 2) {
            parts[0] to parts[1]
        } else {
            null
        }
    }


    /**
     * This is a blocking call, so it cannot run on Android's main thread. It returns -1 when
     * Content-Length is absent or non-numeric, throws IOException on a non-2xx response, and
     * builds a new OkHttpClient on each call.
     */
    fun getFileSizeWithOkHttp(urlString: String): Long {
        Log.e("getFileSizeWithOkHttp", "getFileSizeWithOkHttp: $urlString")
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(urlString)
            .head() // 只取响应头
            .build()
        client.newCall(request).execute().use { response ->
            if (response.isSuccessful) {
                val contentLength = response.header("Content-Length")
                return contentLength?.toLongOrNull() ?: -1L
            } else {
                throw IOException("请求失败: ${response.code}")
            }
        }
    }
}

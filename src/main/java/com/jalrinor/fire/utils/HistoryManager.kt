package com.jalrinor.fire.utils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jalrinor.fire.FireApplication
import com.jalrinor.fire.model.SuggestionInfo

/**
 * Suggestions the user picked on the map search, kept in the preferences (key "searchHistory")
 * as a JSON array, newest first.
 */
class HistoryManager private constructor() {

    /**
     * Records info unless a pick with the same name and position is already kept. True when it was
     * added.
     */
    fun addHistory(info: SuggestionInfo): Boolean {
        val history = SPUtils.getJSONArray(FireApplication.context, KEY)
        val pt = info.pt
        val known = history.any {
            val kept = it as JSONObject
            val keptPt = kept.getJSONObject("pt")
            kept.getString("key") == info.key &&
                keptPt?.getDouble("latitude") == pt?.latitude && keptPt?.getDouble("longitude") == pt?.longitude
        }
        if (known) return false
        history.add(0, JSON.toJSON(info))
        SPUtils.put(FireApplication.context, KEY, history.toJSONString())
        return true
    }

    companion object {
        private const val KEY = "searchHistory"
        private val INSTANCE = HistoryManager()

        @JvmStatic
        fun getInstance(): HistoryManager = INSTANCE
    }
}

package com.jalrinor.fire.utils

import com.alibaba.fastjson.JSONArray

/**
 * The token_info of the Jilin-1 (JL1) imagery layers, as last fetched.
 */
object Jilin {
    @Volatile
    private var tokenInfo = JSONArray()

    @JvmStatic
    fun setTokens(tokens: JSONArray?) {
        tokenInfo = tokens ?: JSONArray()
    }

    @JvmStatic
    fun getTokens(): JSONArray = tokenInfo
}

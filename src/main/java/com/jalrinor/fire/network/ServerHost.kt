package com.jalrinor.fire.network

import okhttp3.Interceptor

/**
 * The one setting that says where the app's servers are. Every address the code writes for one of
 * its servers goes through [url]. With the Java system property `fire.server` unset, the code's own
 * address comes back unchanged. With it set to a base such as "http://127.0.0.1:18080", the scheme
 * and host of any of the code's own hosts are replaced by that base and the rest (path, query) is
 * kept, so "https://api.service.example/app/vr/list" becomes "http://127.0.0.1:18080/app/vr/list".
 * The property is read on every call, so it may be set at any time before a request is built.
 */
object ServerHost {
    const val PROPERTY = "fire.server"

    /** The hosts the code names; the replacement server tells them apart by path. */
    private val HOSTS = setOf(
        "api.service.example",
        "csr-api.example",
        "api.example",
        "pay-service.example",
        "restapi.amap.com",
        "api.tianditu.gov.cn",
        "api.jl1mall.com",
        "203.0.113.10",
        "203.0.113.1",
        "log.wechatpay.cn",
        "api.mapbox.com",
    )

    /** The address to use for [url], one of the code's own addresses. */
    @JvmStatic
    fun url(url: String): String {
        val server = System.getProperty(PROPERTY)?.trim()?.trimEnd('/')
        if (server.isNullOrEmpty()) return url
        val hostStart = url.indexOf("://")
        if (hostStart < 0) return url
        var hostEnd = hostStart + 3
        while (hostEnd < url.length && url[hostEnd] != '/' && url[hostEnd] != '?' && url[hostEnd] != '#') hostEnd++
        val host = url.substring(hostStart + 3, hostEnd).substringBefore(':').lowercase()
        return if (host in HOSTS) server + url.substring(hostEnd) else url
    }

    /**
     * For OkHttp clients whose requests carry a host fixed where no call can wrap it (Retrofit's
     * annotations): sends each request to [url] of its address.
     */
    @JvmField
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        val address = request.url.toString()
        val mapped = url(address)
        chain.proceed(if (mapped == address) request else request.newBuilder().url(mapped).build())
    }
}

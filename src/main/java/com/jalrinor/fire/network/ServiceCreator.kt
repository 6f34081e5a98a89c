/*
 * Builds Retrofit service proxies from one authorized Retrofit instance, which is fetched once
 * when the object initializes.
 */
package com.jalrinor.fire.network

import retrofit2.Retrofit

object ServiceCreator {
    private val retrofit: Retrofit = Retrofits.getRetrofitsInstance().authorizedService()

    fun <T> create(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    /**
     * This reified overload lets callers write create<Service>() without passing the class.
     */
    inline fun <reified T> create(): T = create(T::class.java)
}

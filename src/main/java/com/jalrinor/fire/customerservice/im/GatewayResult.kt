/*
 * Holds either a successful value of type T or a failure message; Failure uses Nothing so it fits
 * any GatewayResult type.
 */
package com.jalrinor.fire.customerservice.im

sealed class GatewayResult<out T> {
    data class Success<T>(val value: T) : GatewayResult<T>()
    data class Failure(val message: String) : GatewayResult<Nothing>()
}

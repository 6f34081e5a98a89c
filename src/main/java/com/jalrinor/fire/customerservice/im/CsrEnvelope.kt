/*
 * Holds a status code, a payload and a message; only code 1 counts as success.
 */
package com.jalrinor.fire.customerservice.im

data class CsrEnvelope(
    val code: Int,
    val value: Any?,
    val message: String
) {
    val isSuccess: Boolean get() = code == 1
}

/*
 * Carries either a successful envelope or a failure message.
 */
package com.jalrinor.fire.customerservice.im

sealed class CsrResult {
    data class Success(val envelope: CsrEnvelope) : CsrResult()
    data class Failure(val message: String) : CsrResult()
}

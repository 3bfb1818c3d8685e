/*
 * Holds a successful attestation result, which is either no token needed or a token string.
 */
package com.callevik.android.integrity.domain.model

sealed class Attestation {

    object NoNeeded : Attestation()

    data class Token(val token: String) : Attestation()
}

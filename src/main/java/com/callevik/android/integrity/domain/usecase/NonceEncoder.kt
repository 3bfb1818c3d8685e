/*
 * Defines a contract for turning a nonce string into an encoded string form.
 */
package com.callevik.android.integrity.domain.usecase

interface NonceEncoder {

    operator fun invoke(nonce: String): String
}

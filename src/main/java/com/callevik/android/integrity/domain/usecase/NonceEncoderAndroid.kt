/*
 * Encodes a nonce's bytes as URL-safe Base64 on a single line, with no wrapping.
 */
package com.callevik.android.integrity.domain.usecase

import android.util.Base64

internal class NonceEncoderAndroid : NonceEncoder {

    override operator fun invoke(nonce: String): String = Base64.encodeToString(nonce.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
}

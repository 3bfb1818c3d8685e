/*
 * Moshi-generated model that maps the response's "data" field to an EncryptedId.
 */
package com.callevik.legacy.network.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EncryptedIdResponse(
    @Json(name = "data")
    val encryptedId: EncryptedId
) {
}

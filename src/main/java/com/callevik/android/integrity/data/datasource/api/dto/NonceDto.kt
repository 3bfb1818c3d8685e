/*
 * Holds the nonce string read from the JSON key "nonce".
 */
package com.callevik.android.integrity.data.datasource.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NonceDto(@Json(name = "nonce") val nonce: String)

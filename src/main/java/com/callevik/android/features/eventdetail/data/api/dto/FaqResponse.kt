/*
 * One FAQ entry: a question and its answer, both non-null strings.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FaqResponse(
    @Json(name = "question") val question: String,
    @Json(name = "answer") val answer: String,
)

/*
 * Holds the good-to-know section of an event: required highlights, plus an optional refund policy
 * and an optional FAQ list.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class GoodToKnowResponse(
    @Json(name = "highlights") val highlights: HighlightsResponse,
    @Json(name = "refundPolicy") val refundPolicy: RefundPolicyResponse?,
    @Json(name = "faqs") val faqs: List<FaqResponse>?,
)

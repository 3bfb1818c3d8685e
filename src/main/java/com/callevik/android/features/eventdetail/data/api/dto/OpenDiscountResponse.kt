package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json

/** An open discount of the BFF listing: an amount off (whole units of [currency]) or a percentage off. */
class OpenDiscountResponse(
    @Json(name = "amountOff") val amountOff: Int?,
    @Json(name = "percentOff") val percentOff: Int?,
    @Json(name = "currency") val currency: String?,
    @Json(name = "code") val code: String?,
)

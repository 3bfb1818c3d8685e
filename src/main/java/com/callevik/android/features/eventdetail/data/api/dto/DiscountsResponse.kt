/*
 * Holds the discount flags and the optional open discount from an event response. Its generated
 * adapter requires both booleans to be present.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class DiscountsResponse(
    @param:Json(name = "hasBogoTickets")
    public val hasBogoTickets: Boolean,
    @param:Json(name = "hasEarlyBirdTickets")
    public val hasEarlyBirdTickets: Boolean,
    @param:Json(name = "openDiscount")
    public val openDiscount: OpenDiscountResponse?,
)

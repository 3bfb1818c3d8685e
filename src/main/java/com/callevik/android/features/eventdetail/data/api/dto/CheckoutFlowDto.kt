/*
 * Lists checkout flow kinds; JSON "widget" and "external" map to the first two, while OTHER keeps
 * its own name.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CheckoutFlowDto {

    @Json(name = "widget")
    WIDGET,

    @Json(name = "external")
    EXTERNAL,

    OTHER,
}

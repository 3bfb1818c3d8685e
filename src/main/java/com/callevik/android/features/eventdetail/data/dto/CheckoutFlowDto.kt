/*
 * Lists the checkout flows; WIDGET and EXTERNAL map from their JSON names, while OTHER has no
 * @Json name.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CheckoutFlowDto {
    @Json(name = "widget")
    WIDGET,
    @Json(name = "external")
    EXTERNAL,
    OTHER
}

/*
 * Carries an event's sales status as decoded by Moshi. salesStatus must be present and non-null,
 * while the default message, message, message code and message type may each be missing or null.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class EventSalesStatusDto(
    @Json(name = "default_message")
    val defaultMessage: String?,
    @Json(name = "sales_status")
    val salesStatus: SalesStatusDto,
    @Json(name = "message")
    val message: String?,
    @Json(name = "message_code")
    val messageCode: MessageCodeDto?,
    @Json(name = "message_type")
    val messageType: MessageTypeDto?,
)

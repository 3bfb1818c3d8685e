/*
 * Carries an event's sales status and optional display message fields, mapped from snake_case JSON
 * keys; only salesStatus is required, the rest may be null or absent.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class EventSalesStatusDto(
    @param:Json(name = "default_message")
    public val defaultMessage: String?,
    @param:Json(name = "sales_status")
    public val salesStatus: SalesStatusDto,
    @param:Json(name = "message")
    public val message: String?,
    @param:Json(name = "message_code")
    public val messageCode: MessageCodeDto?,
    @param:Json(name = "message_type")
    public val messageType: MessageTypeDto?,
)

/*
 * The body of a refund request the app sends: the requester's name and email, a message, the
 * reason, the refund method and the items to refund.
 */
package com.callevik.tickets.data.list.dto

import com.callevik.features.attendee.tickets.domain.models.Reason
import com.callevik.features.attendee.tickets.domain.models.RefundMethod
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reason and RefundMethod are written by the adapters Moshi supplies for those types.
 */
@JsonClass(generateAdapter = true)
class RefundRequestParams(
    @Json(name = "from_name")
    val name: String,
    @Json(name = "from_email")
    val email: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "reason")
    val reason: Reason,
    @Json(name = "refund_method")
    val method: RefundMethod,
    @Json(name = "items")
    val items: List<RefundItem>,
)

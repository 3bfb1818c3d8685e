package com.callevik.attendee.features.tickets.dto.mappers

import com.callevik.features.attendee.tickets.domain.models.RefundOrderParams
import com.callevik.tickets.data.list.dto.RefundItem
import com.callevik.tickets.data.list.dto.RefundRequestParams

/** The refund request body: the whole order as its one item. */
internal fun RefundOrderParams.toDto(): RefundRequestParams =
    RefundRequestParams(
        name = name,
        email = email,
        message = message,
        reason = reasonId,
        method = refundMethod,
        items = listOf(RefundItem(order = orderId))
    )

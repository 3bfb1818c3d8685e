/*
 * Returns a new Moshi that knows the order, barcode, refund item, refund request and refund type
 * enum adapters. With these adapters, enum fields read through the result take an UNKNOWN fallback
 * instead of failing.
 */
package com.callevik.attendee.features.tickets.dto.adapters

import com.callevik.tickets.data.list.dto.BarcodeStatusDto
import com.callevik.tickets.data.list.dto.OrderStatusDto
import com.callevik.tickets.data.list.dto.RefundItemStatusDto
import com.callevik.tickets.data.list.dto.RefundRequestStatusDto
import com.callevik.tickets.data.list.dto.RefundTypeDto
import com.squareup.moshi.Moshi

fun Moshi.enableOrderExtensions(): Moshi {
    // newBuilder starts from the receiver's configuration and leaves the receiver unchanged, so
    // callers must use the returned instance.
    return this
        .newBuilder()
        .add(BarcodeStatusDto::class.java, BarcodeStatusAdapter)
        .add(OrderStatusDto::class.java, OrderStatusAdapter)
        .add(RefundRequestStatusDto::class.java, RequestStatusAdapter)
        .add(RefundItemStatusDto::class.java, RequestItemStatusAdapter)
        .add(RefundTypeDto::class.java, RefundTypeAdapter)
        .build()
}

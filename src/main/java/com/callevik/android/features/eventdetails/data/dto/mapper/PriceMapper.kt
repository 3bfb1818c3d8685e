/*
 * Converts a nullable Price into a TicketPrice, using TicketPrice.NO_PRICE when the price is null.
 */
package com.callevik.android.features.eventdetails.data.dto.mapper

import com.callevik.android.features.eventdetails.model.TicketPrice
import com.callevik.models.common.Price

internal fun Price?.toDomain(): TicketPrice = when {
    this != null -> TicketPrice(currency, value)
    else -> TicketPrice.NO_PRICE
}

/*
 * Derives an event's open discount from its ticketing state. Only Available tickets with Fixed,
 * Ranged or Starting pricing can carry a discount, and that pricing's currency is attached. The
 * event's discount DTO then decides whether the discount is an amount or a percentage.
 */
package com.callevik.android.features.eventdetails.data.dto.mapper

import com.callevik.android.features.eventdetails.domain.model.OpenDiscount
import com.callevik.android.features.eventdetails.domain.model.Pricing
import com.callevik.android.features.eventdetails.domain.model.Ticketing
import com.callevik.android.features.eventdetails.domain.model.TicketingStatus
import com.callevik.legacy.models.destination.DestinationEvent
import kotlin.math.roundToInt

internal fun DestinationEvent.toOpenDiscount(ticketing: Ticketing): OpenDiscount = when (val status = ticketing.status) {
    TicketingStatus.Available -> when (val pricing = ticketing.pricing) {
        is Pricing.Fixed -> toOpenDiscountAvailable(pricing.currency)
        is Pricing.Ranged -> toOpenDiscountAvailable(pricing.currency)
        is Pricing.Starting -> toOpenDiscountAvailable(pricing.currency)
        // Donation and Free pricing never get a discount, even when tickets are available.
        Pricing.Donation, Pricing.Free -> OpenDiscount.NoDiscount
    }

    TicketingStatus.NotAvailable.SalesEnded,
    TicketingStatus.NotAvailable.SoldOut,
    TicketingStatus.NotAvailable.Unavailable,
    -> OpenDiscount.NoDiscount
}

/**
 * A null openDiscount on the event gives NoDiscount.
 */
private fun DestinationEvent.toOpenDiscountAvailable(
    currency: String,
) = openDiscount?.let { openDiscountDto ->
    val amountOff = openDiscountDto.amountOff
    val percentOff = openDiscountDto.percentOff
    // amountOff is checked first, so a DTO with both values set becomes AmountOff and its
    // percentOff is ignored.
    when {
        // The amount is scaled by 100 to minor units and rounded, so 12.75 becomes 1275.
        amountOff != null -> OpenDiscount.HasDiscount.AmountOff(
            amountOff = (amountOff.toDouble() * 100).roundToInt(),
            currency = currency,
            code = openDiscountDto.code,
        )

        // The percentage is truncated rather than rounded, so 12.9 becomes 12.
        percentOff != null -> OpenDiscount.HasDiscount.PercentOff(
            percentOff = percentOff.toDouble().toInt(),
            code = openDiscountDto.code,
        )

        else -> OpenDiscount.NoDiscount
    }
} ?: OpenDiscount.NoDiscount

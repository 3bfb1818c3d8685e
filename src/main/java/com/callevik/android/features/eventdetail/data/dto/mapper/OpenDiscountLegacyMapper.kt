/*
 * Turns a legacy destination event's open discount into the domain EventDiscount, using ticketing
 * already mapped for the same event. The public toOpenDiscount checks the ticketing status and
 * pricing first. Only an available, priced event reaches the private helper, which reads the
 * event's openDiscount and uses the currency from pricing. Every other status or pricing yields
 * NoDiscount. The helper returns at most one discount, and an amount off wins over a percent off.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.domain.model.Discount
import com.callevik.android.features.eventdetail.domain.model.EventDiscount
import com.callevik.android.features.eventdetail.domain.model.Pricing
import com.callevik.android.features.eventdetail.domain.model.Ticketing
import com.callevik.android.features.eventdetail.domain.model.TicketingStatus
import com.callevik.legacy.models.destination.DestinationEvent
import kotlin.math.roundToInt

fun DestinationEvent.toOpenDiscount(
    ticketing: Ticketing
): EventDiscount = when (ticketing.status) {
    // Only Priced carries the currency that the amount-off discount needs, so Donation and Free
    // stop here.
    TicketingStatus.Available -> when (val pricing = ticketing.pricing) {
        Pricing.Donation -> EventDiscount.NoDiscount
        Pricing.Free -> EventDiscount.NoDiscount
        is Pricing.Priced -> toOpenDiscountAvailable(pricing.currency)
    }
    TicketingStatus.NotAvailable.SoldOut -> EventDiscount.NoDiscount
    TicketingStatus.NotAvailable.Unavailable -> EventDiscount.NoDiscount
    TicketingStatus.NotAvailable.SalesEnded -> EventDiscount.NoDiscount
}

private fun DestinationEvent.toOpenDiscountAvailable(
    currency: String
): EventDiscount {
    val openDiscount = openDiscount
    // When both amountOff and percentOff are set, amountOff returns first and percentOff is never
    // read.
    if (openDiscount != null) {
        val amountOff = openDiscount.amountOff
        if (amountOff != null) {
            // The amount is multiplied by 100 and rounded to minor units, so an amountOff of 15
            // becomes 1500.
            return EventDiscount.HasDiscount(
                listOf(
                    Discount.OpenDiscount.AmountOff(
                        amountOff = (amountOff.toDouble() * 100).roundToInt(),
                        currency = currency,
                        code = openDiscount.code
                    )
                )
            )
        }

        val percentOff = openDiscount.percentOff
        if (percentOff != null) {
            return EventDiscount.HasDiscount(
                listOf(
                    Discount.OpenDiscount.PercentOff(
                        percentOff = percentOff.toDouble().toInt(),
                        code = openDiscount.code
                    )
                )
            )
        }
    }
    // Reached when openDiscount is null or has neither amount set.
    return EventDiscount.NoDiscount
}

/*
 * Builds the domain EventDiscount for an event response from its already mapped ticketing. Only an
 * available, priced event is examined, and every other case returns NoDiscount. For such an event
 * the helper collects up to two discounts in order. First comes BogoDiscount when
 * ticketAvailability flags it. Then comes at most one open discount, with amount off chosen over
 * percent off. An empty collection becomes NoDiscount, never HasDiscount with an empty list.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.data.dto.DestinationEventResponse
import com.callevik.android.features.eventdetail.domain.model.Discount
import com.callevik.android.features.eventdetail.domain.model.EventDiscount
import com.callevik.android.features.eventdetail.domain.model.Pricing
import com.callevik.android.features.eventdetail.domain.model.Ticketing
import com.callevik.android.features.eventdetail.domain.model.TicketingStatus
import kotlin.math.roundToInt

fun DestinationEventResponse.toDiscount(
    ticketing: Ticketing
): EventDiscount = when (ticketing.status) {
    TicketingStatus.Available -> when (val pricing = ticketing.pricing) {
        Pricing.Donation -> EventDiscount.NoDiscount
        Pricing.Free -> EventDiscount.NoDiscount
        is Pricing.Priced -> toOpenDiscountAvailable(pricing.currency)
    }
    TicketingStatus.NotAvailable.SoldOut -> EventDiscount.NoDiscount
    TicketingStatus.NotAvailable.Unavailable -> EventDiscount.NoDiscount
    TicketingStatus.NotAvailable.SalesEnded -> EventDiscount.NoDiscount
}

private fun DestinationEventResponse.toOpenDiscountAvailable(
    currency: String
): EventDiscount {
    val discounts = mutableListOf<Discount>()

    val ticketAvailability = ticketAvailability

    // isBogoTickets may be null, and only an explicit true adds BogoDiscount. It is added before
    // any open discount, so it leads the list.
    ticketAvailability?.isBogoTickets
        ?.takeIf { it == true }
        ?.let {
            discounts.add(Discount.BogoDiscount)
        }

    val openDiscount = openDiscount
    val amountOff = openDiscount?.amountOff

    // percentOff is read only in the else branch, so an open discount with both amounts yields
    // just the amount off. For example, an amountOff of 15 is stored as 1500.
    if (openDiscount != null && amountOff != null) {
        discounts.add(
            Discount.OpenDiscount.AmountOff(
                amountOff = (amountOff.toDouble() * 100).roundToInt(),
                currency = currency,
                code = openDiscount.code
            )
        )
    } else {
        val percentOff = openDiscount?.percentOff
        // The fraction is dropped by toInt, so 12.9 percent gives 12.
        if (openDiscount != null && percentOff != null) {
            discounts.add(
                Discount.OpenDiscount.PercentOff(
                    percentOff = percentOff.toDouble().toInt(),
                    code = openDiscount.code
                )
            )
        }
    }

    // Example: isBogoTickets true and percentOff 20 give HasDiscount with two entries,
    // BogoDiscount then PercentOff(20).
    return if (discounts.isEmpty()) {
        EventDiscount.NoDiscount
    } else {
        EventDiscount.HasDiscount(discounts)
    }
}

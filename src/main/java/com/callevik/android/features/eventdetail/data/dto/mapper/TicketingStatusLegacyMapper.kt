/*
 * Sorts a legacy event's minimum and maximum ticket prices into a pricing kind, and its ticket
 * flags into a status. Each price builder reads prices that the matching predicate has already
 * checked for null.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.domain.model.Pricing
import com.callevik.android.features.eventdetail.domain.model.TicketingStatus
import com.callevik.legacy.models.common.Price
import com.callevik.legacy.models.destination.DestinationEvent

/**
 * Order matters: donation and free are tested first, and starting is tried before fixed, so a
 * minimum of 10 with a maximum of 0 is a starting price. An unflagged event with a maximum but no
 * minimum matches no branch and throws.
 */
@Suppress("ktlint:standard:function-naming")
internal fun DestinationEvent.toPricing(): Pricing =
    when {
        getDonation() -> Pricing.Donation

        getFree() -> Pricing.Free

        getStartingPrice() ->
            Pair(ticketAvailabilityMinimum, ticketAvailabilityMaximum).toLegacyStartingPrice()

        getFixedPrice() ->
            Pair(ticketAvailabilityMinimum, ticketAvailabilityMaximum).toLegacyFixedPrice()

        getRangedPrice() ->
            Pair(ticketAvailabilityMinimum, ticketAvailabilityMaximum).toLegacyPriceRange()

        else -> throw IllegalArgumentException("Not contemplated")
    }

/**
 * Free when flagged, or when both prices are present and zero.
 */
private fun DestinationEvent.getFree(): Boolean =
    isTicketAvailabilityFree ||
        (
            ticketAvailabilityMinimum?.isZero() == true &&
                ticketAvailabilityMaximum?.isZero() == true
            )

/**
 * A donation is an event that is not free and has no price at all.
 */
private fun DestinationEvent.getDonation(): Boolean =
    !getFree() && !getHasMinPrice() && !getHasMaxPrice()

private fun DestinationEvent.getStartingPrice(): Boolean =
    !getFree() &&
        getHasMinPrice() &&
        (!getHasMaxPrice() || ticketAvailabilityMaximum?.isZero() == true)

/**
 * Prices are compared by value, so a minimum of 15 and a maximum of 15 make a fixed price.
 */
private fun DestinationEvent.getFixedPrice(): Boolean =
    !getFree() &&
        getHasMinPrice() &&
        getHasMaxPrice() &&
        Pair(ticketAvailabilityMinimum, ticketAvailabilityMaximum)
            .getLegacyAreTheSame()

private fun DestinationEvent.getRangedPrice(): Boolean =
    getHasMinPrice() &&
        getHasMaxPrice() &&
        Pair(ticketAvailabilityMinimum, ticketAvailabilityMaximum)
            .getLegacyAreDifferent()

private fun DestinationEvent.getHasMinPrice(): Boolean = ticketAvailabilityMinimum != null

private fun DestinationEvent.getHasMaxPrice(): Boolean = ticketAvailabilityMaximum != null

private fun Pair<Price?, Price?>.getLegacyAreTheSame(): Boolean =
    first != null &&
        second != null &&
        first?.value == second?.value

private fun Pair<Price?, Price?>.getLegacyAreDifferent(): Boolean =
    first != null &&
        second != null &&
        first?.value != second?.value

/**
 * Uses the minimum's currency and internal value, and the non-null assertion depends on the
 * predicate having seen a minimum.
 */
private fun Pair<Price?, Price?>.toLegacyFixedPrice(): Pricing =
    first.let {
        Pricing.Priced.Fixed(
            it!!.currency,
            it.internalValue,
        )
    }

private fun Pair<Price?, Price?>.toLegacyStartingPrice(): Pricing =
    first.let {
        Pricing.Priced.Starting(
            it!!.currency,
            it.internalValue,
        )
    }

/**
 * Takes the currency from the minimum only, so 10 to 25 gives a range in the minimum's currency,
 * from its internal value to the maximum's.
 */
private fun Pair<Price?, Price?>.toLegacyPriceRange(): Pricing {
    val (min, max) = this
    return Pricing.Priced.Ranged(
        min!!.currency,
        min.internalValue,
        max!!.internalValue,
    )
}

/**
 * Checks run in order, so an event with no available tickets is Unavailable even when it is also
 * sold out, and sold out takes precedence over sales ended.
 */
@Suppress("ktlint:standard:function-naming")
internal fun DestinationEvent.`toTicketingStatus`(): TicketingStatus =
    when {
        !ticketAvailabilityHasAvailableTickets -> TicketingStatus.NotAvailable.Unavailable

        soldOut -> TicketingStatus.NotAvailable.SoldOut

        salesEnded -> TicketingStatus.NotAvailable.SalesEnded

        else -> TicketingStatus.Available
    }

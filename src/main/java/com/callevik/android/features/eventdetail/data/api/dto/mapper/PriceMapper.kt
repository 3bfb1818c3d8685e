/*
 * Converts pricing flags and the minimum and maximum ticket prices from either event response type
 * into a Pricing value. Both entry points pass the same fields to mapPricing, which picks a case
 * by flag order and builds priced cases from the pair of price DTOs. A ranged price whose text
 * would be too long is shown as a starting price. Any priced case missing the prices it needs
 * falls back to Free.
 */
package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.data.api.dto.BffResponse
import com.callevik.android.features.eventdetail.data.api.dto.DestinationEventResponse
import com.callevik.android.features.eventdetail.data.api.dto.PriceDto
import com.callevik.android.features.eventdetail.domain.model.Pricing

internal object PriceMapper {

    fun fromEventResponse(response: DestinationEventResponse): Pricing = mapPricing(
        pricing = response.ticketAvailability?.minimumTicketPrice to response.ticketAvailability?.maximumTicketPrice,
        donation = response.donation,
        isPricingFree = response.isPricingFree,
        startingPrice = response.startingPrice,
        fixedPrice = response.fixedPrice,
        rangedPrice = response.rangedPrice,
    )

    fun fromBffResponse(response: BffResponse): Pricing = mapPricing(
        pricing = response.ticketAvailability?.minimumTicketPrice to response.ticketAvailability?.maximumTicketPrice,
        donation = response.donation,
        isPricingFree = response.isPricingFree,
        startingPrice = response.startingPrice,
        fixedPrice = response.fixedPrice,
        rangedPrice = response.rangedPrice,
    )

    /**
     * Flags are checked in order: donation beats free, free beats starting, starting beats fixed
     * and fixed beats ranged. With no flag set the result is NoPricing.
     */
    private fun mapPricing(
        pricing: Pair<PriceDto?, PriceDto?>,
        donation: Boolean,
        isPricingFree: Boolean,
        startingPrice: Boolean,
        fixedPrice: Boolean,
        rangedPrice: Boolean,
    ): Pricing = when {
        donation -> Pricing.Donation
        isPricingFree -> Pricing.Free
        startingPrice -> pricing.toStartingPrice()
        fixedPrice -> pricing.toFixedPrice()
        rangedPrice -> pricing.toOptimalPricing()
        else -> Pricing.NoPricing
    }

    /**
     * Uses only the minimum price, and a null minimum yields Free, the same as toStartingPrice.
     */
    private fun Pair<PriceDto?, PriceDto?>.toFixedPrice(): Pricing =
        first?.let { minimumPrice ->
            Pricing.Priced.Fixed(
                currency = minimumPrice.actualCurrency,
                value = minimumPrice.internalValue,
            )
        } ?: Pricing.Free

    private fun Pair<PriceDto?, PriceDto?>.toStartingPrice(): Pricing =
        first?.let { minimumPrice ->
            Pricing.Priced.Starting(
                currency = minimumPrice.actualCurrency,
                value = minimumPrice.internalValue,
            )
        } ?: Pricing.Free

    /**
     * Both ends are required and the currency comes from the minimum; if either is null the result
     * is Free.
     */
    private fun Pair<PriceDto?, PriceDto?>.toPriceRange(): Pricing {
        val minimumPrice = first
        val maximumPrice = second

        if (minimumPrice != null && maximumPrice != null) {
            return Pricing.Priced.Ranged(
                currency = minimumPrice.actualCurrency,
                minimumPrice = minimumPrice.internalValue,
                maximumPrice = maximumPrice.internalValue,
            )
        }

        return Pricing.Free
    }

    private fun Pair<PriceDto?, PriceDto?>.toOptimalPricing(): Pricing = toPriceRange().let { pricing ->
        when {
            pricing is Pricing.Priced.Ranged && pricing.isTextTooLong() -> toStartingPrice()
            else -> pricing
        }
    }

    /**
     * Estimates the printed range length as currency (capped at 3), minimum, a 3-character
     * separator, currency again, then maximum. With a 3-letter currency and two 4-character values
     * that is 3+4+3+3+4 = 17, which still fits. One more character gives 18, and the range falls
     * back to the starting price.
     */
    private fun Pricing.Priced.Ranged.isTextTooLong(): Boolean {
        val minimumPriceLength = minimumPrice.toString().length
        val maximumPriceLength = maximumPrice.toString().length
        val currencyLength = currency.length.coerceAtMost(3)
        val separatorLength = 3

        return currencyLength + minimumPriceLength + separatorLength + currencyLength + maximumPriceLength > 17
    }
}

/*
 * Maps event-details domain ticketing and pricing into the conversion bar's UI state and a
 * purchase-click callback. Ticketing.toUiModel branches on ticketing status, and only the
 * Available branch formats a price and attaches a callback. Prices are formatted through a
 * CurrencyUtils extension that turns integer minor units into a BigDecimal using the currency's
 * fraction digits. The callback hands the effect sink a factory, so the purchase effect is only
 * built when the sink calls it, with a "parent" parameter added to the ticket URL.
 */
package com.callevik.android.features.eventdetails.presentation.mapper

import com.callevik.android.features.eventdetails.domain.model.EventInfo
import com.callevik.android.features.eventdetails.domain.model.OpenDiscount
import com.callevik.android.features.eventdetails.domain.model.Pricing
import com.callevik.android.features.eventdetails.domain.model.Ticketing
import com.callevik.android.features.eventdetails.domain.model.TicketingStatus
import com.callevik.android.features.eventdetails.presentation.ConversionBarState
import com.callevik.android.features.eventdetails.presentation.TicketingInfoUi
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEffects
import com.callevik.shared.utilities.CurrencyUtils
import java.math.BigDecimal
import java.util.Currency
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The sold-out, unavailable and sales-ended branches pass no toPurchaseClickedCallback, so those
 * bars get whatever default ConversionBar declares for it.
 */
internal fun Ticketing.toUiModel(
    info: EventInfo,
    openDiscount: OpenDiscount? = null,
    effect: ((() -> EventDetailEffects) -> Unit)
): ConversionBarState.ConversionBar = when (this.status) {
    TicketingStatus.Available -> {
        // Same price mapping as Pricing.toUiModel, but it passes this ticketing's
        // externallyTicketed flag.
        val ticketingInfo = when (this.pricing) {
            Pricing.Donation -> TicketingInfoUi.NotPriced.Donation
            Pricing.Free -> TicketingInfoUi.NotPriced.Free
            is Pricing.Starting -> TicketingInfoUi.Priced.Starting(
                starting = this.pricing.format(),
                externallyTicketed = this.externallyTicketed
            )
            is Pricing.Fixed -> TicketingInfoUi.Priced.Fixed(
                fixed = this.pricing.format(),
                externallyTicketed = this.externallyTicketed
            )
            is Pricing.Ranged -> TicketingInfoUi.Priced.Ranged(
                range = this.pricing.format(),
                externallyTicketed = this.externallyTicketed
            )
        }
        ConversionBarState.ConversionBar(
            ticketingInfo = ticketingInfo,
            toPurchaseClickedCallback = toPurchaseClickedCallback(info, openDiscount, effect)
        )
    }
    TicketingStatus.NotAvailable.SoldOut ->
        ConversionBarState.ConversionBar(
            ticketingInfo = TicketingInfoUi.NotAvailable.SoldOut
        )
    TicketingStatus.NotAvailable.Unavailable ->
        ConversionBarState.ConversionBar(
            ticketingInfo = TicketingInfoUi.NotAvailable.Unavailable
        )
    TicketingStatus.NotAvailable.SalesEnded ->
        ConversionBarState.ConversionBar(
            ticketingInfo = TicketingInfoUi.NotAvailable.SalesEnded
        )
}

/**
 * Maps a price without any ticketing status; externallyTicketed is false unless the caller passes
 * it.
 */
internal fun Pricing.toUiModel(externallyTicketed: Boolean = false): TicketingInfoUi = when (this) {
    Pricing.Donation -> TicketingInfoUi.NotPriced.Donation
    Pricing.Free -> TicketingInfoUi.NotPriced.Free
    is Pricing.Starting -> TicketingInfoUi.Priced.Starting(
        starting = this.format(),
        externallyTicketed = externallyTicketed
    )
    is Pricing.Fixed -> TicketingInfoUi.Priced.Fixed(
        fixed = this.format(),
        externallyTicketed = externallyTicketed
    )
    is Pricing.Ranged -> TicketingInfoUi.Priced.Ranged(
        range = this.format(),
        externallyTicketed = externallyTicketed
    )
}

private fun Pricing.Starting.format(): String = CurrencyUtils.formatCurrency(currency, value)

private fun Pricing.Fixed.format(): String = CurrencyUtils.formatCurrency(currency, value)

/**
 * Formats both bounds in the same currency and joins them with " - "; the empty prefix and postfix
 * add nothing.
 */
private fun Pricing.Ranged.format(): String =
    listOf(
        CurrencyUtils.formatCurrency(this.currency, minimumPrice),
        CurrencyUtils.formatCurrency(this.currency, maximumPrice),
    ).joinToString(
        prefix = "",
        separator = " - ",
        postfix = "",
    )

/**
 * Nothing is built when this returns; each call of the returned lambda passes effect a factory
 * that reads pricing, url, checkoutFlow and by at the time the factory runs.
 */
internal fun Ticketing.toPurchaseClickedCallback(
    info: EventInfo,
    openDiscount: OpenDiscount?,
    effect: ((() -> EventDetailEffects) -> Unit)
): () -> Unit = {
    effect {
        // promoCode is the discount code only for OpenDiscount.HasDiscount and null otherwise.
        EventDetailEffects.PurchaseTicketsPressed(
            eventId = info.id,
            eventOnline = info.online,
            freeEvent = (pricing is Pricing.Free),
            url = url.addParentParam(),
            checkoutFlow = checkoutFlow,
            organizationId = info.id,
            by = by,
            promoCode = (openDiscount as? OpenDiscount.HasDiscount)?.code
        )
    }
}

/**
 * Treats value as minor units of the currency and delegates to the CurrencyUtils overload that
 * takes a BigDecimal.
 */
internal fun CurrencyUtils.Companion.formatCurrency(
    currency: String,
    value: Int,
): String {
    return CurrencyUtils.formatCurrency(
        currency,
        value.toPrice(currency),
        false,
        useCurrencyFormatter = true
    )
}

private fun Int.toPrice(currency: String): BigDecimal {
    // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217.
    val fractionDigits = Currency.getInstance(currency).defaultFractionDigits
    // For example, 1250 with USD (2 fraction digits) gives 12.50, and with JPY (0 digits) stays
    // 1250.
    return BigDecimal(this).movePointLeft(fractionDigits)
}

// Adds a "parent" query parameter pointing at the www host of the URL's top private domain
private fun String.addParentParam(): String {
    // toHttpUrl throws IllegalArgumentException if the string is not a valid http or https URL.
    val url = this.toHttpUrl()
    return url.newBuilder()
        .addEncodedQueryParameter("parent", url.scheme + "://www." + url.topPrivateDomain())
        .build()
        .toString()
}

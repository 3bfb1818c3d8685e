/*
 * Turns domain ticket data into conversion-bar state and price labels. TicketInfo.toUiModel picks
 * a TicketInfoUI case from pricing and, for every case but sold-out, attaches a callback from
 * toPurchaseClickedCallback. On click, that callback hands effect a builder for a
 * PurchaseTicketsPressed effect whose ticket URL gains a parent parameter. All amounts go through
 * one CurrencyUtils wrapper with fixed flags.
 */
package com.callevik.android.features.eventdetails.presentation.mapper

import com.callevik.android.features.eventdetails.model.EventInfo
import com.callevik.android.features.eventdetails.model.TicketInfo
import com.callevik.android.features.eventdetails.model.TicketPrice
import com.callevik.android.features.eventdetails.presentation.ConversionBarState
import com.callevik.android.features.eventdetails.presentation.TicketInfoUI
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEffects
import com.callevik.shared.utilities.CurrencyUtils
import java.math.BigDecimal
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

fun TicketInfo.toUiModel(
    info: EventInfo,
    effect: (() -> EventDetailEffects) -> Unit
): ConversionBarState {
    return when (pricing) {
        // Sold-out passes no onPurchaseClicked, leaving it at ConversionBarState's default, so no
        // purchase callback is built for it.
        TicketPrice.SoldOut -> ConversionBarState(
            ticketInfoUI = TicketInfoUI.SoldOut
        )
        TicketPrice.Free -> ConversionBarState(
            ticketInfoUI = TicketInfoUI.Free,
            onPurchaseClicked = toPurchaseClickedCallback(info, effect)
        )
        TicketPrice.Donation -> ConversionBarState(
            ticketInfoUI = TicketInfoUI.Donation,
            onPurchaseClicked = toPurchaseClickedCallback(info, effect)
        )
        is TicketPrice.StartingPrice -> ConversionBarState(
            ticketInfoUI = TicketInfoUI.Priced.Starting(
                price = pricing.format(),
                externallyTicketed = externallyTicketed
            ),
            onPurchaseClicked = toPurchaseClickedCallback(info, effect)
        )
        is TicketPrice.FixedPrice -> ConversionBarState(
            ticketInfoUI = TicketInfoUI.Priced.Fixed(
                price = pricing.format(),
                externallyTicketed = externallyTicketed
            ),
            onPurchaseClicked = toPurchaseClickedCallback(info, effect)
        )
        is TicketPrice.PriceRange -> ConversionBarState(
            ticketInfoUI = TicketInfoUI.Priced.Ranged(
                price = pricing.format(),
                externallyTicketed = externallyTicketed
            ),
            onPurchaseClicked = toPurchaseClickedCallback(info, effect)
        )
    }
}

/**
 * Same mapping without a click callback; externallyTicketed only reaches the Priced cases, because
 * the three object cases fix it at false.
 */
fun TicketPrice.toUiModel(externallyTicketed: Boolean = false): TicketInfoUI {
    return when (this) {
        TicketPrice.Donation -> TicketInfoUI.Donation
        is TicketPrice.FixedPrice -> TicketInfoUI.Priced.Fixed(format(), externallyTicketed)
        TicketPrice.Free -> TicketInfoUI.Free
        is TicketPrice.PriceRange -> TicketInfoUI.Priced.Ranged(format(), externallyTicketed)
        TicketPrice.SoldOut -> TicketInfoUI.SoldOut
        is TicketPrice.StartingPrice -> TicketInfoUI.Priced.Starting(format(), externallyTicketed)
    }
}

/**
 * Returns a lambda instead of firing at once, so nothing is emitted until a click; the URL rewrite
 * runs inside the builder, only when effect invokes it.
 */
fun TicketInfo.toPurchaseClickedCallback(info: EventInfo, effect: (() -> EventDetailEffects) -> Unit): () -> Unit = {
    effect {
        // isFreeEvent is true only for Free, not Donation, and eventApiUrl also receives info.id.
        EventDetailEffects.PurchaseTicketsPressed(
            eventId = info.id,
            isEventOnline = info.online,
            isFreeEvent = pricing is TicketPrice.Free,
            ticketUrl = url.addParentParam(),
            checkoutFlow = checkoutFlow,
            eventApiUrl = info.id,
            ticketsBY = by
        )
    }
}

private fun TicketPrice.StartingPrice.format(): String = CurrencyUtils.formatCurrency(currency, value)
private fun TicketPrice.FixedPrice.format(): String = CurrencyUtils.formatCurrency(currency, value)
/**
 * Example: a 10 to 25 range formats each bound with the shared currency and joins them as "<min> -
 * <max>".
 */
private fun TicketPrice.PriceRange.format(): String = listOf(
    CurrencyUtils.formatCurrency(currency, this.minimumPrice),
    CurrencyUtils.formatCurrency(currency, this.maximumPrice)
).joinToString(separator = " - ")

/**
 * The inner call goes to the companion's own formatCurrency, since members win over extensions;
 * every label here uses symbol-first output with includeDecimalsIfPresent off.
 */
private fun CurrencyUtils.Companion.formatCurrency(currency: String, value: BigDecimal): String {
    return formatCurrency(
        currency,
        value,
        includeDecimalsIfPresent = false,
        symbolFirst = true
    )
}

/** Appends the URL's own site root as the `parent` query parameter. */
internal fun String.addParentParam(): String {
    // toHttpUrl throws IllegalArgumentException for a string that is not an http or https URL, and
    // the exception escapes the click callback.
    val httpurl: HttpUrl = this.toHttpUrl()
    return httpurl.newBuilder()
        .addEncodedQueryParameter("parent", httpurl.scheme + "://www." + httpurl.topPrivateDomain())
        .build()
        .toString()
}

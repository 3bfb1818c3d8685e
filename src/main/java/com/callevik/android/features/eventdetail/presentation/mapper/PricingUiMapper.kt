/*
 * Maps event ticketing and pricing domain models into the conversion bar's UI state.
 * Ticketing.toUiModel picks the displayed info from the ticketing status and, for available
 * tickets, from the pricing. It attaches a click callback built by toPurchaseClickedCallback.
 * Priced variants go through the private format helpers, which turn integer minor-unit amounts
 * into currency strings through a CurrencyUtils extension. The purchase effect carries the ticket
 * URL with a parent query parameter added by addParentParam.
 */
package com.callevik.android.features.eventdetail.presentation.mapper

import com.callevik.android.features.eventdetail.domain.model.EventDiscount
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.Pricing
import com.callevik.android.features.eventdetail.domain.model.Ticketing
import com.callevik.android.features.eventdetail.domain.model.TicketingStatus
import com.callevik.android.features.eventdetail.presentation.ConversionBarState
import com.callevik.android.features.eventdetail.presentation.TicketingInfoUi
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailEffects
import com.callevik.shared.utilities.CurrencyUtils
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.math.BigDecimal
import java.util.Currency

/**
 * The caller's effect receives a factory rather than a finished effect, and every callback built
 * here closes over the info and discount given at mapping time.
 */
internal fun Ticketing.toUiModel(
    info: EventInfo,
    discount: EventDiscount,
    effect: ((() -> EventDetailEffects) -> Unit),
): ConversionBarState.ConversionBar = when (status) {
    // Only available tickets and the hidden status get a purchase callback; the sold-out,
    // unavailable and sales-ended branches below set only ticketingInfo.
    TicketingStatus.Available -> when (pricing) {
        // Donation and free carry no price text, only a NotPriced marker.
        Pricing.Donation -> ConversionBarState.ConversionBar(
            ticketingInfo = TicketingInfoUi.NotPriced.Donation,
            onPurchaseClicked = toPurchaseClickedCallback(
                info = info,
                discount = discount,
                effect = effect,
            ),
        )

        Pricing.Free -> ConversionBarState.ConversionBar(
            ticketingInfo = TicketingInfoUi.NotPriced.Free,
            onPurchaseClicked = toPurchaseClickedCallback(
                info = info,
                discount = discount,
                effect = effect,
            ),
        )

        is Pricing.Priced.Starting -> ConversionBarState.ConversionBar(
            ticketingInfo = TicketingInfoUi.Priced.Starting(
                price = (pricing as Pricing.Priced.Starting).format(),
                externallyTicketed = externallyTicketed,
            ),
            onPurchaseClicked = toPurchaseClickedCallback(
                info = info,
                discount = discount,
                effect = effect,
            ),
        )

        is Pricing.Priced.Fixed -> ConversionBarState.ConversionBar(
            ticketingInfo = TicketingInfoUi.Priced.Fixed(
                price = (pricing as Pricing.Priced.Fixed).format(),
                externallyTicketed = externallyTicketed,
            ),
            onPurchaseClicked = toPurchaseClickedCallback(
                info = info,
                discount = discount,
                effect = effect,
            ),
        )

        is Pricing.Priced.Ranged -> ConversionBarState.ConversionBar(
            ticketingInfo = TicketingInfoUi.Priced.Ranged(
                price = (pricing as Pricing.Priced.Ranged).format(),
                externallyTicketed = externallyTicketed,
            ),
            onPurchaseClicked = toPurchaseClickedCallback(
                info = info,
                discount = discount,
                effect = effect,
            ),
        )
    }

    // Hidden sits under NotAvailable in the domain yet keeps a purchase callback, unlike the other
    // NotAvailable branches.
    TicketingStatus.NotAvailable.Hidden -> ConversionBarState.ConversionBar(
        ticketingInfo = TicketingInfoUi.NotPriced.Hidden,
        onPurchaseClicked = toPurchaseClickedCallback(
            info = info,
            discount = discount,
            effect = effect,
        ),
    )

    TicketingStatus.NotAvailable.SoldOut -> ConversionBarState.ConversionBar(
        ticketingInfo = TicketingInfoUi.NotAvailable.SoldOut,
    )

    TicketingStatus.NotAvailable.Unavailable -> ConversionBarState.ConversionBar(
        ticketingInfo = TicketingInfoUi.NotAvailable.Unavailable,
    )

    TicketingStatus.NotAvailable.SalesEnded -> ConversionBarState.ConversionBar(
        ticketingInfo = TicketingInfoUi.NotAvailable.SalesEnded,
    )
}

/**
 * Same pricing mapping as the Available branch above but with no click callback;
 * externallyTicketed is false unless the caller passes it.
 */
internal fun Pricing.toUiModel(
    externallyTicketed: Boolean = false,
): TicketingInfoUi = when (this) {
    Pricing.Donation -> TicketingInfoUi.NotPriced.Donation
    Pricing.Free -> TicketingInfoUi.NotPriced.Free
    is Pricing.Priced.Starting -> TicketingInfoUi.Priced.Starting(
        price = format(),
        externallyTicketed = externallyTicketed,
    )

    is Pricing.Priced.Fixed -> TicketingInfoUi.Priced.Fixed(
        price = format(),
        externallyTicketed = externallyTicketed,
    )

    is Pricing.Priced.Ranged -> TicketingInfoUi.Priced.Ranged(
        price = format(),
        externallyTicketed = externallyTicketed,
    )
}

/**
 * Value is in minor units, so with currency USD and value 1500 the amount formatted is 15.00.
 */
private fun Pricing.Priced.Starting.format() = CurrencyUtils.formatCurrency(
    currency = currency,
    value = value,
)

private fun Pricing.Priced.Fixed.format() = CurrencyUtils.formatCurrency(
    currency = currency,
    value = value,
)

/**
 * Formats both bounds and joins them with a spaced hyphen, so minimumPrice 1000 and maximumPrice
 * 2500 in a two-decimal currency become the formatted 10.00 and 25.00 separated by " - ".
 */
private fun Pricing.Priced.Ranged.format() = listOf(
    CurrencyUtils.formatCurrency(
        currency = currency,
        value = minimumPrice,
    ),
    CurrencyUtils.formatCurrency(
        currency = currency,
        value = maximumPrice,
    ),
).joinToString(" - ")

/**
 * The returned lambda does nothing until clicked. It then hands effect a factory, so the analytics
 * label, the URL rewrite and the PurchaseTicketsPressed object are only computed if effect invokes
 * that factory.
 */
internal fun Ticketing.toPurchaseClickedCallback(
    info: EventInfo,
    discount: EventDiscount,
    effect: ((() -> EventDetailEffects) -> Unit),
): () -> Unit = {
    effect(
        {
            // Arguments are positional, and info.id is passed twice, first and fifth, so this
            // order must match the PurchaseTicketsPressed constructor.
            EventDetailEffects.PurchaseTicketsPressed(
                info.id,
                ticketingLabel.toAnalyticsLabel(),
                url.addParentParam(),
                checkoutFlow,
                info.id,
                by,
                discount.promoCode,
            )
        },
    )
}

/**
 * Adapts the shared formatter to integer minor-unit amounts by converting through toPrice first;
 * the isZeroDouble and toRunTimeValue flags are fixed for every caller of this overload.
 */
internal fun CurrencyUtils.Companion.formatCurrency(
    currency: String,
    value: Int,
) = formatCurrency(
    currency = currency,
    price = value.toPrice(currency),
    isZeroDouble = false,
    toRunTimeValue = true,
)

// Converts an amount in minor units (e.g. cents) into the currency's decimal amount
private fun Int.toPrice(
    currency: String,
): BigDecimal = BigDecimal(this).movePointLeft(
    Currency.getInstance(currency).defaultFractionDigits,
)

/**
 * Keeps the existing path and query and appends a parent parameter. toHttpUrl throws
 * IllegalArgumentException if the string is not a valid http or https URL, and that exception
 * surfaces when the purchase effect factory runs.
 */
fun String.addParentParam(): String {
    val httpUrl = toHttpUrl()

    return httpUrl.newBuilder()
        .addEncodedQueryParameter("parent", "${httpUrl.scheme}://www.${httpUrl.topPrivateDomain()}")
        .build()
        .toString()
}

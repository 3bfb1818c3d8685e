/*
 * Turns event-detail domain models into UI values: price strings, checkout effects and
 * order-confirmation parameters. The purchase and preload callbacks both go through
 * createLoadCheckout. It builds a LoadCheckout from the ticketing data, the first open discount's
 * code, a tickets URL checked and rewritten by getValidTicketsUrl, and parameters from
 * toConfirmationParams. Prices are stored as integer minor units. They become decimals through the
 * currency's default fraction digits, and any open discount is applied before formatting.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.domain.analytics.EventDetailAnalytics
import com.callevik.android.features.eventdetail.domain.model.Discount
import com.callevik.android.features.eventdetail.domain.model.EventDiscount
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.domain.model.Pricing
import com.callevik.android.features.eventdetail.domain.model.Ticketing
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.LoadCheckout
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.EventParams
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationParams
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrganizerParams
import com.callevik.android.language.core.time.DateTimeRange
import com.callevik.android.language.core.time.HasEnd
import com.callevik.android.language.core.time.HasStart
import com.callevik.android.language.core.tuples.Tuple4
import com.callevik.shared.utilities.CurrencyUtils
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Organizers other than Organizer.Info become OrganizerParams with empty strings and false flags.
 * Start or end is an empty string when the range has no such bound. Venue is null unless it is
 * Venue.Info.
 */
internal fun Tuple4<EventInfo, Venue, Organizer, DateTimeRange>.toConfirmationParams(): OrderConfirmationParams =
    run {
        val (
            event,
            venue,
            organizer,
            dateTimeRange,
        ) = this

        // The order id is left empty until checkout completes; the event id travels inside event.
        OrderConfirmationParams.FromEventDetail(
            order = "",
            event = EventParams(
                id = event.id,
                name = event.title,
                image = event.images.firstOrNull()?.url.orEmpty(),
                summary = event.summary,
                url = event.url,
                start = (dateTimeRange as? HasStart)?.start?.isoValue.orEmpty(),
                end = (dateTimeRange as? HasEnd)?.end?.isoValue.orEmpty(),
                venue = (venue as? Venue.Info)?.displayAddress,
                online = event.online,
            ),
            organizer = when (organizer) {
                is Organizer.Info -> OrganizerParams(
                    id = organizer.id,
                    image = organizer.image?.url.orEmpty(),
                    name = organizer.name,
                    verified = organizer.verified,
                    following = organizer.following,
                )

                else -> OrganizerParams(
                    id = "",
                    image = "",
                    name = "",
                    verified = false,
                    following = false,
                )
            },
        )
    }

private fun Pricing.Priced.Starting.format() = CurrencyUtils.formatCurrency(currency, value)

private fun Pricing.Priced.Fixed.format() = CurrencyUtils.formatCurrency(currency, value)

/**
 * Each bound is formatted on its own and the two are joined with " - ", giving "min - max".
 */
private fun Pricing.Priced.Ranged.format() =
    listOf(
        CurrencyUtils.formatCurrency(currency, minimumPrice),
        CurrencyUtils.formatCurrency(currency, maximumPrice),
    ).joinToString(
        prefix = "",
        postfix = "",
        separator = " - ",
    )

/**
 * The LoadCheckout is built inside the factory passed to effect, not when this callback is
 * created. URL checks and invalid-URL analytics therefore run only when that factory is invoked.
 */
internal fun Ticketing.toPurchaseClickedCallback(
    info: EventInfo,
    venue: Venue,
    schedule: DateTimeRange,
    organizer: Organizer,
    discount: EventDiscount,
    parent: String?,
    hasSessions: Boolean,
    effect: (() -> EventDetailEffects) -> Unit,
    analytics: EventDetailAnalytics,
): () -> Unit = {
    effect {
        EventDetailEffects.PurchaseTicketsPressed(
            createLoadCheckout(
                info = info,
                parent = parent,
                discount = discount,
                hasSessions = hasSessions,
                venue = venue,
                organizer = organizer,
                schedule = schedule,
                analytics = analytics,
            ),
        )
    }
}

/**
 * Unlike the purchase callback, this builds the effect at once. URL checks and any invalid-URL
 * analytics happen when this function is called.
 */
internal fun Ticketing.toPreloadCheckoutCallback(
    info: EventInfo,
    venue: Venue,
    schedule: DateTimeRange,
    organizer: Organizer,
    discount: EventDiscount,
    parent: String?,
    hasSessions: Boolean,
    analytics: EventDetailAnalytics,
) = EventDetailEffects.PreLoadCheckout(
    createLoadCheckout(
        info = info,
        parent = parent,
        discount = discount,
        hasSessions = hasSessions,
        venue = venue,
        organizer = organizer,
        schedule = schedule,
        analytics = analytics,
    ),
)

/**
 * Both eventDestinationId and eventId take info.id. promoCode is null without an open discount.
 * isPaid is true for every Pricing.Priced variant and false for NoPricing, Free and Donation.
 */
private fun Ticketing.createLoadCheckout(
    info: EventInfo,
    parent: String?,
    discount: EventDiscount,
    hasSessions: Boolean,
    venue: Venue,
    organizer: Organizer,
    schedule: DateTimeRange,
    analytics: EventDetailAnalytics,
) = LoadCheckout(
    eventDestinationId = info.id,
    label = listingAnalyticLabel.toAnalyticsLabel(),
    ticketsUrl = getValidTicketsUrl(
        url = url,
        hasSessions = hasSessions,
        parent = parent,
        childId = info.id,
        analytics = analytics,
    ),
    checkoutFlow = checkoutFlow,
    eventId = info.id,
    ticketsBy = by,
    promoCode = discount.findOpenDiscount()?.code,
    name = info.title,
    summary = info.summary,
    hasSessions = hasSessions,
    confirmationParams = Tuple4(
        a = info,
        b = venue,
        c = organizer,
        d = schedule,
    ).toConfirmationParams(),
    isPaid = pricing is Pricing.Priced,
)

/**
 * A null, empty or non-http(s) URL is tracked as invalid and yields "". Otherwise any exception
 * thrown while rewriting, such as toHttpUrl rejecting a malformed URL, is tracked and the original
 * url is returned unchanged.
 */
@Suppress("TooGenericExceptionCaught")
private fun getValidTicketsUrl(
    url: String?,
    hasSessions: Boolean,
    parent: String?,
    childId: String,
    analytics: EventDetailAnalytics,
) = if (url.isNullOrEmpty() || !isValidHttpUrl(url)) {
    analytics.trackCheckoutUrlInvalid(childId, url.orEmpty(), hasSessions, parent)
    ""
} else {
    // Rewrites run in this order: date selection when there are sessions, then the parent
    // parameter, then lang.
    runCatching {
        addLanguage(
            addParentParam(
                value = if (!hasSessions) {
                    url
                } else {
                    // With sessions, the URL is rebuilt without its original query and gets
                    // eid=parent and ceid=child instead.
                    toCheckoutDateSelection(url, parent, childId)
                },
            ),
        )
    }.onFailure {
        analytics.trackCheckoutUrlInvalid(
            eventId = childId,
            ticketsUrl = url,
            hasSessions = hasSessions,
            parent = parent,
        )
    }.getOrDefault(url)
}

private fun toCheckoutDateSelection(
    value: String,
    parent: String?,
    child: String,
): String {
    // toHttpUrl throws on input it cannot parse; the runCatching in getValidTicketsUrl catches it.
    val eventUrl = value.toHttpUrl()
    val parentUrl = "${eventUrl.scheme}://${eventUrl.host}${eventUrl.encodedPath}".toHttpUrl()
    // OkHttp writes a query name with no "=" when its value is null, so a null parent gives a bare
    // eid.
    return parentUrl.newBuilder()
        .addQueryParameter("eid", parent)
        .addQueryParameter("ceid", child)
        .build()
        .toString()
}

/**
 * Converts minor units to a decimal, then formats without rounding up and with trailing zeros
 * trimmed.
 */
internal fun CurrencyUtils.Companion.formatCurrency(
    currency: String,
    value: Int,
): String = CurrencyUtils.formatCurrency(
    currencyName = currency,
    value = toPrice(value, currency),
    roundUp = false,
    trimTrailingZeros = true,
)

private fun toPrice(
    value: Int,
    currency: String,
): BigDecimal {
    // Currency.getInstance throws for a code that is not ISO 4217, and nothing here catches it.
    val objectCurrency = Currency.getInstance(currency)

    val digits = objectCurrency.defaultFractionDigits
    // For example, 1999 in USD (2 fraction digits) becomes 19.99, while 1999 in JPY (0 digits)
    // stays 1999.
    return BigDecimal(value).movePointLeft(digits)
}

/**
 * This is only a case-insensitive prefix check; full parsing is left to toHttpUrl.
 */
private fun isValidHttpUrl(value: String) =
    !value.isBlank() &&
        (value.startsWith("http://", ignoreCase = true) || value.startsWith("https://", ignoreCase = true))

private fun addParentParam(value: String) =
    when (isValidHttpUrl(value)) {
        false -> value // do not add parent
        true -> {
            val parsedUrl = value.toHttpUrl()
            parsedUrl.newBuilder()
                .addEncodedQueryParameter(
                    "parent",
                    "${parsedUrl.scheme}://www.${parsedUrl.topPrivateDomain()}",
                )
                .build()
                .toString()
        }
    }

private fun addLanguage(value: String) =
    when (isValidHttpUrl(value)) {
        false -> value // do not add language
        true ->
            value
                .toHttpUrl()
                .newBuilder()
                .addEncodedQueryParameter("lang", Locale.getDefault().toString())
                .build()
                .toString()
    }

/**
 * Composable because the labels come from stringResource. With an open discount, the discounted
 * minor units are formatted; without one, the undiscounted format helpers are used. For example,
 * Starting at 2000 with 25% off shows the "from" label followed by the formatted 1500. Ranged
 * discounts both bounds.
 */
@Composable
internal fun Pricing.toRestylePricing(discount: EventDiscount = EventDiscount.NoDiscount): String {
    val discount = discount.findOpenDiscount()
    return when (this) {
        Pricing.NoPricing -> ""
        Pricing.Free -> stringResource(R.string.free)
        Pricing.Donation -> stringResource(R.string.donation)
        is Pricing.Priced.Starting -> {
            val prefix = stringResource(R.string.from)
            if (discount != null) {
                "$prefix ${CurrencyUtils.formatCurrency(
                    currency = currency,
                    value = applyDiscount(value, discount),
                )}"
            } else {
                "$prefix ${format()}"
            }
        }

        is Pricing.Priced.Fixed -> {
            if (discount != null) {
                CurrencyUtils.formatCurrency(currency, value = applyDiscount(value, discount))
            } else {
                format()
            }
        }

        is Pricing.Priced.Ranged -> {
            if (discount != null) {
                listOf(
                    CurrencyUtils.formatCurrency(currency, value = applyDiscount(minimumPrice, discount)),
                    CurrencyUtils.formatCurrency(currency, value = applyDiscount(maximumPrice, discount)),
                ).joinToString(
                    prefix = "",
                    postfix = "",
                    separator = " - ",
                )
            } else {
                format()
            }
        }
    }
}

/**
 * Only the first OpenDiscount in list order is used; any other discount kinds and later open
 * discounts are ignored.
 */
private fun EventDiscount.findOpenDiscount(): Discount.OpenDiscount? {
    return when (this) {
        is EventDiscount.HasDiscount ->
            discounts.filterIsInstance<Discount.OpenDiscount>().firstOrNull()
        EventDiscount.NoDiscount -> null
    }
}

/**
 * AmountOff subtracts in minor units and never goes below zero, so 500 minus 800 gives 0.
 * PercentOff truncates toward zero: 1999 at 15% off is 1999 × 85 / 100 = 1699.
 */
private fun applyDiscount(
    valueInMinorUnits: Int,
    discount: Discount.OpenDiscount,
): Int {
    return when (discount) {
        is Discount.OpenDiscount.AmountOff ->
            (valueInMinorUnits - discount.amount).coerceAtLeast(0)
        // computed in Long so large prices don't overflow before the division
        is Discount.OpenDiscount.PercentOff ->
            (valueInMinorUnits.toLong() * (100 - discount.value) / 100).toInt()
    }
}

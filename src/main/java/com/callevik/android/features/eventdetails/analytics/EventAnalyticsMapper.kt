/*
 * Flattens a legacy DestinationEvent into the AnalyticsProperties sent with the event details
 * screen. Ticket prices become paid and free flags and a currency. The urgency signals are
 * converted to the domain model and checked for each known category and message. The duration is
 * cut from milliseconds to seconds. Two small list helpers, also used by EventDetailAnalytics,
 * answer whether a given category or message is present.
 */
package com.callevik.android.features.eventdetails.analytics

import com.callevik.android.features.eventdetails.data.dto.mapper.toDomain
import com.callevik.android.features.eventdetails.domain.model.UrgencySignalCategory
import com.callevik.android.features.eventdetails.domain.model.UrgencySignalMessage
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.EventLiveStatus

/**
 * Constant used to converting milliseconds to seconds.
 */
private const val TO_SECONDS = 1000

fun DestinationEvent.toAnalyticsProperties(): AnalyticsProperties {
    val minimum = ticketAvailabilityMinimum
    val maximum = ticketAvailabilityMaximum
    // Paid when either bound exists and is non-zero. With minimum null and maximum zero, both this
    // and the free flag below come out false.
    val hasNonZeroTicket =
        (minimum != null && !minimum.isZero()) || (maximum != null && !maximum.isZero())
    val isFreeOrZero = isTicketAvailabilityFree || (minimum?.isZero() == true && maximum?.isZero() == true)
    val onlineEvent = isOnlineEvent
    val hasPassword = hasPassword
    val isLive = status == EventLiveStatus.LIVE
    val seriesEvents = isSeriesEvents()
    val status = status
    // Prefers the minimum's currency. For example, a minimum with an empty currency and a maximum
    // with "EUR" gives "EUR", and both empty or null gives "".
    val currency = if (!minimum?.currency.isNullOrEmpty()) {
        minimum?.currency
    } else if (maximum?.currency.isNullOrEmpty()) {
        ""
    } else {
        maximum?.currency
    }
    val startDate = startDate
    val endDate = endDate
    val hasAvailableSignals = urgencySignals.toDomain().hasAvailableSignals()
    val hasEarlyBird = urgencySignals.toDomain().categories.checkCategoryUrgencySignal(
        UrgencySignalCategory.EARLY_BIRD
    )
    val hasNew = urgencySignals.toDomain().categories.checkCategoryUrgencySignal(
        UrgencySignalCategory.NEW
    )
    val hasPopular = urgencySignals.toDomain().categories.checkCategoryUrgencySignal(
        UrgencySignalCategory.POPULAR
    )
    val hasFewTickets = urgencySignals.toDomain().messages.checkMessageUrgencySignal(
        UrgencySignalMessage.FEW_TICKETS
    )
    val hasSalesEndSoon = urgencySignals.toDomain().messages.checkMessageUrgencySignal(
        UrgencySignalMessage.SALES_END_SOON
    )
    val hasGoingFast = urgencySignals.toDomain().messages.checkMessageUrgencySignal(
        UrgencySignalMessage.GOING_FAST
    )
    val refundable = isRefundable
    val ageRestriction = ageRestriction.toString()
    // Null when no duration is known; a duration of 90000 ms becomes 90.
    val durationSeconds = getEventDuration()?.div(TO_SECONDS)
    val region = venue?.region ?: ""
    val userId = userId.orEmpty()
    // True only for a non-null, non-empty discount code.
    val hasOpenDiscount = openDiscount?.code.isNullOrEmpty().not()
    // A null isListed is reported as false, and this mapper always sets hasTicketSelection to
    // false.
    return AnalyticsProperties(
        isPaid = hasNonZeroTicket,
        isFree = isFreeOrZero,
        eventIsOnlineEvent = onlineEvent,
        isListed = isListed ?: false,
        isLive = isLive,
        isPrivate = hasPassword,
        isRepeatingEvent = seriesEvents,
        eventStatus = status,
        eventCurrency = currency,
        eventStartDate = startDate,
        eventEndDate = endDate,
        hasUrgencySignals = hasAvailableSignals,
        hasEarlyBirdUrgencySignal = hasEarlyBird,
        hasNewUrgencySignal = hasNew,
        hasPopularUrgencySignal = hasPopular,
        hasFewTicketsLeftUrgencySignal = hasFewTickets,
        hasSalesEndSoonUrgencySignal = hasSalesEndSoon,
        hasGoingFastUrgencySignal = hasGoingFast,
        acceptRefunds = refundable,
        ageRestriction = ageRestriction,
        eventDuration = durationSeconds,
        eventRegion = region,
        openDiscount = hasOpenDiscount,
        ownerId = userId,
        hasTicketSelection = false,
    )
}

/**
 * A null list yields false instead of throwing; the message variant below behaves the same way.
 */
fun List<UrgencySignalCategory>?.checkCategoryUrgencySignal(
    categoryChecked: UrgencySignalCategory
) = this?.any { categoryChecked == it } ?: false

fun List<UrgencySignalMessage>?.checkMessageUrgencySignal(
    messageChecked: UrgencySignalMessage
) = this?.any { messageChecked == it } ?: false

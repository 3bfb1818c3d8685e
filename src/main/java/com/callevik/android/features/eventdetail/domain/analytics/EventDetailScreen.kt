/*
 * Describes the event detail screen for analytics: a screen with id "Event" whose parameters are
 * all flattened to strings. The event id and the new-listings flag come straight from the
 * constructor. Every other value is read from an optional AnalyticsProperties, so the screen can
 * still be reported when those properties are null. params() builds a fresh list on each call
 * rather than caching one.
 */
package com.callevik.android.features.eventdetail.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Param

/**
 * eventId is sent unchanged, and isNewListings is always sent as "true" or "false", since neither
 * of them is nullable.
 */
internal class EventDetailScreen(
    private val eventId: String,
    private val properties: AnalyticsProperties?,
    private val isNewListings: Boolean,
) : Analytics.Screen {
    /**
     * Fixed screen identifier shared by every instance, whatever the event.
     */
    override val id: String = "Event"
    /**
     * Absent values are encoded two ways. Entries using ?: "" send an empty string, but entries
     * calling toString() on a nullable result send the text "null", because Kotlin's
     * Any?.toString() returns that for null. For example, with properties null, acceptRefunds is
     * "" while bogoDiscount is "null", and with has2x1 = true bogoDiscount is "true". eventStatus
     * sends the status's name property, or "" when either properties or the status is null.
     */
    override fun params(): List<Param> = listOf(
        Param(NetworkAnalyticsParamId.acceptRefunds, properties?.acceptRefunds ?: ""),
        Param(NetworkAnalyticsParamId.ageRestriction, properties?.ageRestriction ?: ""),
        Param(NetworkAnalyticsParamId.bogoDiscount, properties?.has2x1.toString()),
        Param(NetworkAnalyticsParamId.promoCode, properties?.hasPromoCode.toString()),
        Param(NetworkAnalyticsParamId.eventCurrency, properties?.eventCurrency.toString()),
        Param(NetworkAnalyticsParamId.eventDuration, properties?.eventDuration.toString()),
        Param(NetworkAnalyticsParamId.eventEndDate, properties?.eventEndDate.toString()),
        Param(NetworkAnalyticsParamId.eventId, eventId),
        Param(NetworkAnalyticsParamId.eventIsOnlineEvent, properties?.eventIsOnlineEvent.toString()),
        Param(NetworkAnalyticsParamId.eventStartDate, properties?.eventStartDate ?: ""),
        Param(NetworkAnalyticsParamId.eventRegion, properties?.eventRegion ?: ""),
        Param(NetworkAnalyticsParamId.eventStatus, properties?.eventStatus?.name ?: ""),
        Param(NetworkAnalyticsParamId.hasEarlyBirdDiscount, properties?.hasEarlyBirdDiscount.toString()),
        Param(NetworkAnalyticsParamId.hasFewTicketsLeftUrgencySignal, properties?.hasFewTicketsLeftUrgencySignal.toString()),
        Param(NetworkAnalyticsParamId.hasGoingFastUrgencySignal, properties?.hasGoingFastUrgencySignal.toString()),
        Param(NetworkAnalyticsParamId.hasNewUrgencySignal, properties?.hasNewUrgencySignal.toString()),
        Param(NetworkAnalyticsParamId.hasPopularUrgencySignal, properties?.hasPopularUrgencySignal.toString()),
        Param(NetworkAnalyticsParamId.hasSalesEndSoonUrgencySignal, properties?.hasSalesEndSoonUrgencySignal.toString()),
        Param(NetworkAnalyticsParamId.hasUrgencySignals, properties?.hasUrgencySignals.toString()),
        Param(NetworkAnalyticsParamId.isFree, properties?.isFree.toString()),
        Param(NetworkAnalyticsParamId.isListed, properties?.isListed.toString()),
        Param(NetworkAnalyticsParamId.isLive, properties?.isLive.toString()),
        Param(NetworkAnalyticsParamId.isPaid, properties?.isPaid.toString()),
        Param(NetworkAnalyticsParamId.isPrivate, properties?.isPrivate.toString()),
        Param(NetworkAnalyticsParamId.isRepeatingEvent, properties?.isRepeatingEvent.toString()),
        Param(NetworkAnalyticsParamId.newListingsPage, isNewListings.toString()),
        Param(NetworkAnalyticsParamId.openDiscount, properties?.hasOpenDiscount.toString()),
        Param(NetworkAnalyticsParamId.ownerId, properties?.ownerId ?: ""),
        Param(NetworkAnalyticsParamId.eventCategory, properties?.eventCategory ?: ""),
        Param(NetworkAnalyticsParamId.eventSubcategory, properties?.eventSubcategory ?: ""),
        Param(NetworkAnalyticsParamId.eventCategoryShown, properties?.eventCategoryShown.toString()),
        Param(NetworkAnalyticsParamId.eventSubcategoryShown, properties?.eventSubcategoryShown.toString()),
        Param(NetworkAnalyticsParamId.locale, properties?.locale ?: ""),
        Param(NetworkAnalyticsParamId.numberOfFriends, properties?.numberOfFriends.toString()),
        Param(NetworkAnalyticsParamId.hasAllInPrice, properties?.hasAllInPrice.toString()),
    )
}

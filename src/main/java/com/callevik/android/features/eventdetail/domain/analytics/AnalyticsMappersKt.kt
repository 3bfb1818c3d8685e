/*
 * Flattens a BasicEvent into the AnalyticsProperties record sent with event-detail analytics. Each
 * value is first computed into a local from the ticketing, info, schedule, venue, discount and
 * urgency-signal data, then passed by name to the constructor. Most values are copied straight
 * across, while dates, duration, locale and friend count are converted or given defaults.
 */
package com.callevik.android.features.eventdetail.domain.analytics

import com.callevik.android.features.eventdetail.domain.model.BasicEvent
import com.callevik.android.features.eventdetail.domain.model.EventLiveStatus
import com.callevik.android.features.eventdetail.domain.model.Pricing
import com.callevik.android.language.core.time.HasEnd
import com.callevik.android.language.core.time.HasStart
import com.callevik.android.language.core.time.formatLongDate

import java.util.Locale

fun BasicEvent.toAnalyticsProperties(): AnalyticsProperties {
    // isPaid and isFree come from the same comparison, so exactly one of them is true.
    val isPaid = ticketing.pricing != Pricing.Free
    val isFree = ticketing.pricing == Pricing.Free
    // This is true only when status equals a freshly built Live(), so the result depends on how
    // Live defines equality.
    val isLive = info.status == EventLiveStatus.Live()
    val isPrivate = info.protected
    val isRepeatingEvent = hasSeries
    val eventCurrency = ticketing.pricing.currency
    // Only a schedule that implements HasStart (or HasEnd below) yields a formatted long date; any
    // other schedule, or a null start or end, gives an empty string.
    val eventStartDate = (schedule as? HasStart)?.start?.formatLongDate {} ?: ""
    val eventEndDate = (schedule as? HasEnd)?.end?.formatLongDate {} ?: ""
    val hasUrgencySignals = urgencySignals.hasAvailableSignals()
    val hasEarlyBirdDiscount = false
    val hasNewUrgencySignal = urgencySignals.hasNewUrgencySignal
    val hasPopularUrgencySignal = urgencySignals.hasPopularUrgencySignal
    val hasFewTicketsLeftUrgencySignal = urgencySignals.hasFewTicketsLeftUrgencySignal
    val hasSalesEndSoonUrgencySignal = urgencySignals.hasSalesEndSoonUrgencySignal
    val hasGoingFastUrgencySignal = urgencySignals.hasGoingFastUrgencySignal
    // This is sent as the refund policy's analytics id string, not as a boolean.
    val acceptRefunds = ticketing.refundPolicy.analyticsPolicy.id
    val ageRestriction = info.ageRestriction.toString()
    // The duration is converted to whole milliseconds, truncating any fraction; for example, a
    // 90-minute duration gives 5,400,000.
    val eventDuration = info.duration.inWholeMilliseconds
    val eventRegion = venue.region
    val hasOpenDiscount = discount.hasOpenDiscountApplied
    val has2x1 = discount.hasBogoDiscountApplied
    val hasPromoCode = isPromoCode
    val ownerId = info.ownerId
    val eventCategory = info.category
    val eventSubcategory = info.subcategory
    // The shown flags are true whenever the category or subcategory string is non-empty.
    val eventCategoryShown = eventCategory.isNotEmpty()
    val eventSubcategoryShown = eventSubcategory.isNotEmpty()
    val hasVideo = info.videos.isNotEmpty()
    val by = ticketing.by
    val numOfImages = info.images.size
    // The locale is read from the JVM default at mapping time, as a BCP 47 tag such as en-US.
    val locale = Locale.getDefault().toLanguageTag()
    // A missing friend count is reported as 0.
    val numberOfFriends = info.numberOfFriends ?: 0
    val hasAllInPrice = ticketing.useAllInPrice

    return AnalyticsProperties(
        isPaid = isPaid,
        isFree = isFree,
        eventIsOnlineEvent = info.online,
        isListed = info.listed,
        isLive = isLive,
        isPrivate = isPrivate,
        isRepeatingEvent = isRepeatingEvent,
        eventStatus = info.status,
        eventCurrency = eventCurrency,
        eventStartDate = eventStartDate,
        eventEndDate = eventEndDate,
        hasUrgencySignals = hasUrgencySignals,
        // hasEarlyBirdDiscount currently hardcoded to false
        hasEarlyBirdDiscount = hasEarlyBirdDiscount,
        hasNewUrgencySignal = hasNewUrgencySignal,
        hasPopularUrgencySignal = hasPopularUrgencySignal,
        hasFewTicketsLeftUrgencySignal = hasFewTicketsLeftUrgencySignal,
        hasSalesEndSoonUrgencySignal = hasSalesEndSoonUrgencySignal,
        hasGoingFastUrgencySignal = hasGoingFastUrgencySignal,
        acceptRefunds = acceptRefunds,
        ageRestriction = ageRestriction,
        eventDuration = eventDuration,
        eventRegion = eventRegion,
        hasOpenDiscount = hasOpenDiscount,
        has2x1 = has2x1,
        hasPromoCode = hasPromoCode,
        ownerId = ownerId,
        eventCategory = eventCategory,
        eventSubcategory = eventSubcategory,
        eventCategoryShown = eventCategoryShown,
        eventSubcategoryShown = eventSubcategoryShown,
        hasVideo = hasVideo,
        by = by,
        numOfImages = numOfImages,
        locale = locale,
        numberOfFriends = numberOfFriends,
        hasAllInPrice = hasAllInPrice
    )
}

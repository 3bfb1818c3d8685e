package com.callevik.android.features.eventdetail.domain.analytics

import com.callevik.android.features.eventdetail.domain.model.EventLiveStatus

/**
 * Plain class, not a data class, so it has no value equality or copy.
 */
class AnalyticsProperties(

    /**
     * Indicates whether the event is paid.
     */
    val isPaid: Boolean,

    /**
     * Indicates whether the event is free of charge.
     */
    val isFree: Boolean,

    /**
     * Indicates whether the event is an online event.
     */
    val eventIsOnlineEvent: Boolean,

    /**
     * Indicates whether the event is listed publicly.
     */
    val isListed: Boolean,

    /**
     * Indicates whether the event is currently live.
     */
    val isLive: Boolean,

    /**
     * Indicates whether the event is private.
     */
    val isPrivate: Boolean,

    /**
     * Indicates whether the event is part of a repeating series.
     */
    val isRepeatingEvent: Boolean,

    /**
     * Represents the current live status of the event.
     */
    val eventStatus: EventLiveStatus,

    /**
     * The currency used for pricing the event.
     */
    val eventCurrency: String?,

    /**
     * The start date of the event, or empty if not available.
     */
    val eventStartDate: String,

    /**
     * The end date of the event, or empty if not available.
     */
    val eventEndDate: String?,

    /**
     * Indicates whether the event has any available urgency signals.
     */
    val hasUrgencySignals: Boolean,

    /**
     * Indicates whether the event offers an early-bird discount.
     */
    val hasEarlyBirdDiscount: Boolean,

    /**
     * True if there's a `new` Urgency signals for this event.
     */
    val hasNewUrgencySignal: Boolean,

    /**
     * True if there's a `popular` Urgency signals for this event.
     */
    val hasPopularUrgencySignal: Boolean,

    /**
     * True if there's a `fewTicketsLeft` Urgency signals for this event.
     */
    val hasFewTicketsLeftUrgencySignal: Boolean,

    /**
     * True if there's a `salesEndSoon` Urgency signals for this event.
     */
    val hasSalesEndSoonUrgencySignal: Boolean,

    /**
     * True if there's a `goingFast` Urgency signals for this event.
     */
    val hasGoingFastUrgencySignal: Boolean,

    /**
     * The refund policy ID for the event.
     */
    val acceptRefunds: String,

    /**
     * The age restriction applied to the event.
     */
    val ageRestriction: String,

    /**
     * The duration of the event in milliseconds, or null if not specified.
     */
    val eventDuration: Long?,

    /**
     * The region where the event takes place.
     */
    val eventRegion: String,

    /**
     * Indicates whether the event has an open discount applied.
     */
    val hasOpenDiscount: Boolean,

    /**
     * Indicates whether the event offers a 2x1 discount.
     */
    val has2x1: Boolean,

    /**
     * Indicates whether the event has a promo code associated with it.
     */
    val hasPromoCode: Boolean,

    /**
     * The ID of the event owner.
     */
    val ownerId: String,

    /**
     * The category of the event.
     */
    val eventCategory: String,

    /**
     * The subcategory of the event.
     */
    val eventSubcategory: String,

    /**
     * Indicates whether the event category is displayed to users.
     */
    val eventCategoryShown: Boolean,

    /**
     * Indicates whether the event subcategory is displayed to users.
     */
    val eventSubcategoryShown: Boolean,

    /**
     * Indicates whether the event includes a video.
     */
    private val hasVideo: Boolean,

    /**
     * The ticketing `by` value of the event.
     */
    val by: String,

    /**
     * The number of images for the event.
     */
    val numOfImages: Int,

    /**
     * Language tag of the default locale.
     */
    val locale: String,

    /**
     * Number of friends attending the event.
     */
    val numberOfFriends: Int,

    /**
     * Indicate whether the All-in Price for events is enabled or not.
     */
    val hasAllInPrice: Boolean
)

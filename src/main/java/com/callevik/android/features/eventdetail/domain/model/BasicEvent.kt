/*
 * Holds a lighter event record built from an Event and offers immutable-style updates for like,
 * follow and friend-count changes. The secondary constructor copies every field from an Event.
 * Each update method rebuilds the whole object, swapping in one updated sub-object from info or
 * organizer and passing every other field through unchanged. Several fields are private, so only
 * the update methods inside the class read them to forward them.
 */
package com.callevik.android.features.eventdetail.domain.model

import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.android.language.core.time.DateTimeRange

class BasicEvent(
    val seriesId: String,
    val info: EventInfo,
    val organizer: Organizer,
    private val id: String,
    val ticketing: Ticketing,
    val schedule: DateTimeRange,
    val urgencySignals: UrgencySignals,
    private val eventSignal: EventSignal,
    val discount: EventDiscount,
    private val url: String,
    private val digitalUrl: String,
    val isPromoCode: Boolean,
    val venue: Venue,
    private val tags: List<Tag>,
) {

    /**
     * Computed once on first access; an empty seriesId means the event belongs to no series.
     */
    val hasSeries by lazy { seriesId.isNotEmpty() }

    constructor(event: Event) : this(
        seriesId = event.seriesId,
        info = event.info,
        organizer = event.organizer,
        id = event.id,
        ticketing = event.ticketing,
        schedule = event.schedule,
        urgencySignals = event.urgencySignals,
        eventSignal = event.eventSignal,
        discount = event.discount,
        url = event.url,
        digitalUrl = event.digitalUrl,
        isPromoCode = event.isPromoCode,
        venue = event.venue,
        tags = event.tags,
    )

    /**
     * Delegates the liked flag to info's own update, and a field added to the constructor must
     * also be passed here and in the two methods below.
     */
    fun updateLikeStatus(status: Boolean) = BasicEvent(
        seriesId = seriesId,
        id = id,
        info = info.updateLikeStatus(status),
        organizer = organizer,
        ticketing = ticketing,
        schedule = schedule,
        urgencySignals = urgencySignals,
        eventSignal = eventSignal,
        discount = discount,
        url = url,
        digitalUrl = digitalUrl,
        venue = venue,
        isPromoCode = isPromoCode,
        tags = tags,
    )

    /**
     * Only organizer changes here, through its own follow update.
     */
    fun updateFollowStatus(status: Boolean) = BasicEvent(
        seriesId = seriesId,
        id = id,
        info = info,
        organizer = organizer.updateFollowStatus(status),
        ticketing = ticketing,
        schedule = schedule,
        urgencySignals = urgencySignals,
        eventSignal = eventSignal,
        discount = discount,
        url = url,
        digitalUrl = digitalUrl,
        venue = venue,
        isPromoCode = isPromoCode,
        tags = tags,
    )

    fun updateNumberFriends(numberOfFriends: Int) = BasicEvent(
        seriesId = seriesId,
        id = id,
        info = info.updateNumberFriends(numberOfFriends),
        organizer = organizer,
        ticketing = ticketing,
        schedule = schedule,
        urgencySignals = urgencySignals,
        eventSignal = eventSignal,
        discount = discount,
        url = url,
        digitalUrl = digitalUrl,
        venue = venue,
        isPromoCode = isPromoCode,
        tags = tags,
    )
}

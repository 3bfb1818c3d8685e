/*
 * Holds one flat snapshot of an event's attributes for analytics reporting: pricing, visibility
 * and live state, dates, one boolean for each urgency signal kind, policy text, duration, region,
 * discount flags, owner id and ticket selection. It is a plain class, not a data class, so
 * instances compare by identity and have no generated copy or toString.
 */
package com.callevik.android.features.eventdetail.analytics

import com.callevik.android.features.eventdetail.domain.model.EventLiveStatus

class AnalyticsProperties(
    val isPaid: Boolean,
    val isFree: Boolean,
    val eventIsOnlineEvent: Boolean,
    val isListed: Boolean,
    val isLive: Boolean,
    val isPrivate: Boolean,
    val isRepeatingEvent: Boolean,
    val eventStatus: EventLiveStatus,
    val eventCurrency: String?,
    val eventStartDate: String,
    val eventEndDate: String?,
    val hasUrgencySignals: Boolean,
    val hasEarlyBirdUrgencySignal: Boolean,
    val hasNewUrgencySignal: Boolean,
    val hasPopularUrgencySignal: Boolean,
    val hasFewTicketsLeftUrgencySignal: Boolean,
    val hasSalesEndSoonUrgencySignal: Boolean,
    val hasGoingFastUrgencySignal: Boolean,
    val acceptRefunds: String,
    val ageRestriction: String,
    val eventDuration: Long?,
    val eventRegion: String,
    val openDiscount: Boolean,
    val has2x1: Boolean,
    val ownerId: String,
    val hasTicketSelection: Boolean,
)

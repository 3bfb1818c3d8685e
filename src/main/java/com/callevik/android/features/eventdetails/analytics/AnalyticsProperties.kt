package com.callevik.android.features.eventdetails.analytics

import com.callevik.legacy.models.destination.EventLiveStatus

/**
 * Class which will house any properties relevant for Event Analytics
 */
class AnalyticsProperties(
    val isPaid: Boolean,
    val isFree: Boolean,
    val eventIsOnlineEvent: Boolean,
    val isListed: Boolean,
    val isLive: Boolean,
    val isPrivate: Boolean,
    val isRepeatingEvent: Boolean,
    val eventStatus: EventLiveStatus?,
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
    val acceptRefunds: Boolean,
    val ageRestriction: String,
    val eventDuration: Long?,
    val eventRegion: String,
    val openDiscount: Boolean,
    val ownerId: String,
    val hasTicketSelection: Boolean
)

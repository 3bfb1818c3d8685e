@file:JvmName("UiListingTracesKt")

package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

/**
 * TTD and TTI share one trace name and differ only by type.
 */
fun getTrace(type: TraceType): Trace {
    return Trace(
        feature = Feature.Listings,
        name = "rebranding_event_details_time_to_content",
        type = type
    )
}

/**
 * Shares its name with the event card trace; only the feature tells the two taps apart.
 */
internal fun getFullCardFeedTraceP2P(): Trace {
    return Trace(
        feature = Feature.UiFullEventCard,
        name = "tap_event_listings",
        type = TraceType.P2P
    )
}

internal fun getCardFeedTraceP2P(): Trace {
    return Trace(
        feature = Feature.UiEventCard,
        name = "tap_event_listings",
        type = TraceType.P2P
    )
}

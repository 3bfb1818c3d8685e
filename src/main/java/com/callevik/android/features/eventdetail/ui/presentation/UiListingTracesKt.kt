/*
 * Builds the Trace objects that UiListingTraces uses as defaults; JvmName sets the class name that
 * Java callers see.
 */
@file:JvmName("UiListingTracesKt")

package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

/**
 * The TTD and TTI traces share the Listings feature and one label, and differ only in traceType.
 */
fun getTrace(type: TraceType): Trace {
    return Trace(
        feature = Feature.Listings,
        label = "rebranding_event_details_time_to_content",
        traceType = type
    )
}

/**
 * This and the next factory share a label and the P2P type, and differ only in feature:
 * UiFullEventCard versus UiEventCard.
 */
internal fun getFullCardFeedTraceP2P(): Trace {
    return Trace(
        feature = Feature.UiFullEventCard,
        label = "tap_event_listings",
        traceType = TraceType.P2P
    )
}

internal fun getCardFeedTraceP2P(): Trace {
    return Trace(
        feature = Feature.UiEventCard,
        label = "tap_event_listings",
        traceType = TraceType.P2P
    )
}

/*
 * Groups the traces used to time an event listing screen.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType

/**
 * Default arguments are evaluated on each construction, so each instance builds its own Trace
 * objects unless callers pass them in.
 */
class UiListingTraces(
    val timeToDisplay: Trace = getTrace(TraceType.TTD),
    val timeToInteract: Trace = getTrace(TraceType.TTI),
    val pointToPointFromFullEventCard: Trace = getFullCardFeedTraceP2P(),
    val pointToPointFromEventCard: Trace = getCardFeedTraceP2P()
)

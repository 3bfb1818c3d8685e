/*
 * Bundles no-argument callbacks for requesting more sessions and for tracking; each defaults to a
 * no-op, so a model can be built without handlers.
 */
package com.callevik.android.features.eventdetail.ui.presentation

@Suppress("MaxLineLength")
class SessionUiModelListeners(
    val onMoreSessionsRequest: () -> Unit = {},
    val trackRepeatingEventsInstancesCarousel: () -> Unit = {},
    val trackRepeatingEventsConfirmation: () -> Unit = {},
    val trackStartCalendarTimeToContent: () -> Unit = {},
    val trackStopCalendarTimeToContent: () -> Unit = {},
    val trackRepeatingEventsMoreOptions: () -> Unit = {}
)

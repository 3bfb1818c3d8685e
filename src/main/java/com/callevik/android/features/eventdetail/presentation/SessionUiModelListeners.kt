/*
 * Callbacks a session list uses to request more sessions and report tracking events; each defaults
 * to a no-op, so SessionUiModelListeners() does nothing.
 */
package com.callevik.android.features.eventdetail.presentation

class SessionUiModelListeners(
    val onMoreSessionsRequest: () -> Unit = {},
    val trackRepeatingEventsInstancesCarousel: () -> Unit = {},
    val trackRepeatingEventsConfirmation: () -> Unit = {},
    val trackStartCalendarTimeToContent: () -> Unit = {},
    val trackStopCalendarTimeToContent: () -> Unit = {},
    val trackRepeatingEventsMoreOptions: () -> Unit = {}
)

/*
 * Bundles the callbacks for a repeating-event card list. Only onSessionSelected takes an argument,
 * the selected position. Every callback defaults to a no-op, so callers pass only the ones they
 * need.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

class RepeatingEventCardListListeners(
    val onSessionSelected: (position: Int) -> Unit = {},
    val trackRepeatingEventsMoreOptions: () -> Unit = {},
    val trackRepeatingEventsConfirmation: () -> Unit = {},
    val trackRepeatingEventsInstancesCarousel: () -> Unit = {},
    val trackStartCalendarTimeToContent: () -> Unit = {},
    val trackStopCalendarTimeToContent: () -> Unit = {},
)

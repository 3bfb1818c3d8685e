/*
 * Command that opens the event detail screen for an event id. It then records an External
 * Navigation use case under the Search feature, with the id in its info.
 */
package com.callevik.attendee.legacy.bindings.search.commands

import android.content.Context

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailFragment
import com.callevik.android.language.core.feature.Feature

class NavigateToRoute(
    private val context: Context,
    private val develytics: Develytics
) {

    operator fun invoke(eventId: String) {
        val builder = EventDetailFragment.screenBuilder(eventId)
        builder.open(context)

        // Tracking runs only after open returns, so an exception thrown from open means the event
        // is never recorded.
        develytics.trackEvent(
            event = Event.UseCase(
                name = "External Navigation",
                feature = Feature.Search,
                info = "Detail: $eventId"
            )
        )
    }
}

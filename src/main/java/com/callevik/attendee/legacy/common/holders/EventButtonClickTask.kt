/*
 * Runs the delayed action for a tap on an event card, as scheduled by
 * EventBaseHolder.setupEventButton. In order, it logs a view-event analytics event, logs an
 * experiment metric for organizer profile rows, runs the caller's optional handler, and opens the
 * event detail screen. That screen uses a shared-element transition on the card image. Because the
 * class implements () -> Unit, it can be passed wherever a plain function is expected.
 */
package com.callevik.attendee.legacy.common.holders

import android.view.View
import com.callevik.android.configuration.experiment.model.ExperimentMetrics
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailFragment
import com.callevik.attendee.R
import com.callevik.attendee.legacy.organizer.OrganizerExperimentConstants
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.shared.utilities.Analytics
import dagger.hilt.android.EntryPointAccessors

internal class EventButtonClickTask(
    private val label: String,
    private val destinationEvent: DestinationEvent,
    private val v: View,
    private val eventBaseRow: EventBaseRow,
    private val eventBaseHolder: EventBaseHolder,
    private val onClickHandler: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        // Online events get a prefix, so the label "Tech Talk" is logged as "Online: Tech Talk".
        val eventLabel = if (destinationEvent.isOnlineEvent) "Online: $label" else label
        Analytics.logAnalyticsEvent(
            v.context,
            eventBaseRow.category,
            AnalyticsAction.VIEW_EVENT,
            eventLabel,
            destinationEvent.publicObjectId,
            customDimension = eventBaseRow.customDimension
        )

        // Uses the same organizer-profile restriction as the save button, with a fixed click
        // metric.
        if (eventBaseRow.category == AnalyticsCategory.ORGANIZER_PROFILE) {
            EntryPointAccessors
                .fromApplication(
                    eventBaseHolder.context,
                    EventBaseHolder.ExperimentLoggerProvider::class.java
                )
                .provideExperimentLogger()(
                    ExperimentMetrics(
                        "All",
                        "All",
                        "Click - Event Card",
                    ),
                    OrganizerExperimentConstants.ORGANIZER_PROFILE_SCREEN_MAP
                )
        }

        // The handler runs after analytics and before navigation.
        onClickHandler?.invoke()

        // The shared element is looked up inside the clicked view's subtree, so the card layout
        // must contain event_image_view for the transition to pick it up.
        EventDetailFragment.screenBuilder(destinationEvent.destinationId)
            .setEntryTransition(R.transition.event_detail_transition)
            .addSharedElement(v.findViewById(R.id.event_image_view))
            .open(v.context)
    }
}

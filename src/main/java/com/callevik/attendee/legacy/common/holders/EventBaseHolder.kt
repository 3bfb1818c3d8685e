/*
 * Gives event card view holders shared helpers that fill in the venue text and wire the share,
 * open-details and save buttons. Two Hilt entry points supply collaborators: ShareEvent from the
 * Activity component and ExperimentLogger from the singleton component. Subclasses call these
 * setup methods while binding. Each method sets a click listener on its view, replacing the
 * listener from an earlier bind.
 */
package com.callevik.attendee.legacy.common.holders

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callevik.android.configuration.experiment.model.ExperimentMetrics
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.attendee.R
import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.utilities.ShareEvent
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.organizer.OrganizerExperimentConstants
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.shared.utilities.Analytics
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.components.SingletonComponent

abstract class EventBaseHolder(view: View): BaseHolder(view) {
    /**
     * Installed in ActivityComponent, so it can only be reached through an Activity, which is why
     * setupShareButton unwraps the context first.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface ShareEventProvider {
        fun provideShareEvent(): ShareEvent
    }

    /**
     * Installed in SingletonComponent, so it can be reached from any context that leads to the
     * Application.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ExperimentLoggerProvider {
        fun provideExperimentLogger(): ExperimentLogger
    }

    fun setupVenueEvent(event: DestinationEvent, address: TextView) {
        // Without a venue, neither the text nor the visibility is touched, so a recycled holder
        // keeps whatever it showed before.
        event.venue?.let { venue ->
            address.text = venue.name.nullIfNullOrEmpty() ?: venue.displayAddress

            // Hidden only when both name and address are empty, and shown again otherwise.
            if (venue.name.isNullOrEmpty() && venue.displayAddress.isNullOrEmpty()) {
                address.visibility = View.GONE
            } else {
                address.visibility = View.VISIBLE
            }
        }
    }

    fun setupShareButton(row: EventBaseRow, label: String, event: DestinationEvent, shareButton: View) {
        // ShareEventProvider is resolved through the Activity's entry point.
        // These holders are also used inside Fragments, so the Fragment context
        // wrapper has to be unwrapped to reach the Activity.
        val activity = this.activityContext(view) as? Activity ?: return

        shareButton.setOnClickListener {
            Analytics.logAnalyticsEvent(view.context,
                row.category,
                AnalyticsAction.SHARE,
                label,
                event.publicObjectId)

            // The ShareEvent is fetched on each click, not when the button is set up.
            EntryPointAccessors
                .fromActivity(activity, ShareEventProvider::class.java)
                .provideShareEvent()
                .invoke(event, row.category.value)
        }
    }

    private fun activityContext(view: View): Context {
        // Only one Hilt fragment wrapper is removed. Any other wrapper is returned as it is and
        // then fails the Activity cast in setupShareButton.
        return if (view.context is ViewComponentManager.FragmentContextWrapper) {
            (view.context as ViewComponentManager.FragmentContextWrapper).baseContext
        } else {
            view.context
        }
    }

    fun setupEventButton(row: EventBaseRow, label: String, onClickHandler: (() -> Unit)?, event: DestinationEvent) {
        // Each click schedules an EventButtonClickTask through runOnUI with a 50 ms delay, and the
        // task holds the clicked view.
        view.setOnClickListener { v ->
            runOnUI(50L, EventButtonClickTask(
                label = label,
                destinationEvent = event,
                v = v,
                eventBaseRow = row,
                eventBaseHolder = this,
                onClickHandler = onClickHandler
            ))
        }
    }

    fun setupSaveButton(row: EventBaseRow, image: ImageView, event: DestinationEvent) {
        // The selected state drives the icon. The content description names the action a tap will
        // take: remove if the event is saved, save if it is not.
        image.isSelected = AttendeeRoom.instance.saveStateDao.isSaved(event)

        image.contentDescription = if (AttendeeRoom.instance.saveStateDao.isSaved(event)) {
            image.context.resources.getString(R.string.event_details_remove_save_content_description)
        } else {
            image.context.resources.getString(R.string.event_details_save_content_description)
        }

        image.setOnClickListener {
            // Only organizer profile rows log the experiment metric. It reads the state before the
            // tap, so an unselected icon logs "Like - Event Card".
            if (row.category == AnalyticsCategory.ORGANIZER_PROFILE) {
                EntryPointAccessors
                    .fromApplication(context, ExperimentLoggerProvider::class.java)
                    .provideExperimentLogger()(
                        ExperimentMetrics(
                            "All",
                            "All",
                            if (!it.isSelected) "Like - Event Card" else "Unlike - Event Card"
                        ),
                        OrganizerExperimentConstants.ORGANIZER_PROFILE_SCREEN_MAP
                    )
            }

            // The requested save state is the opposite of the icon's current selection.
            InnerMainActivity.MainActivity.fromContext(it.context).onBookmarkTapped(
                event,
                row.category,
                !it.isSelected,
                null
            )

            // Instead of simply flipping the flag, the icon is set from what saveStateDao reports
            // after the bookmark call.
            it.isSelected = AttendeeRoom.instance.saveStateDao.isSaved(event)
        }
    }
}

package com.callevik.android.shared.presentation.share

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import com.callevik.platform.logger.Logger
import com.callevik.platform.models.SchedulableEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AddToCalendar @Inject constructor(
    @ApplicationContext private val context: Context,
    private val pm: PackageManager = context.packageManager,
    private val logger: Logger
) {

    fun schedule(event: SchedulableEvent) {
        // Builds an insert intent for the device calendar and starts it, or logs the candidate
        // handlers if no activity can take it.
        Intent(Intent.ACTION_INSERT).apply {
            data = Events.CONTENT_URI
            // Required because the passed context may not be an activity; without a new task the
            // start would fail from a non-activity context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // Entity is the "event", so this should be filled out with as much as we can
            putExtra(Events.TITLE, event.name)
            // The event link follows a blank line after the summary, so it stays visible even when
            // the summary is long.
            putExtra(Events.DESCRIPTION, "${event.summary}\n\n${event.url}")
            // Package and URI together let the calendar app link the entry back to this app's
            // event screen.
            putExtra(Events.CUSTOM_APP_PACKAGE, context.packageName)
            putExtra(
                Events.CUSTOM_APP_URI,
                "com-callevik-attendee://event/${event.id}"
            )
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.start.toInstant().toEpochMilli()) // in utc

            // Always set the timezone to the timezone of the event
            putExtra(Events.EVENT_TIMEZONE, event.start.zone.id)

            // Without a precise start the entry is marked all-day rather than pinned to a possibly
            // meaningless clock time.
            if (!event.hasPreciseStart) {
                putExtra(Events.ALL_DAY, true)
            }

            // only set an end time if the event has one
            event.end?.let { putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.toInstant().toEpochMilli()) }

            // if there's no venue, just don't add it. Don't add "no venue", or any string like that
            event.venue?.let {
                putExtra(Events.EVENT_LOCATION, it)
            }
        }.run {
            // Only a missing handler is caught; any other failure from starting the activity
            // propagates to the caller.
            try {
                context.startActivity(this)
            } catch (exception: ActivityNotFoundException) {
                // Log which apps could have handled the intent
            logger.e(TAG, "Error adding event to calendar. Apps tha might handle: " + pm.queryIntentActivities(this, 0).map { it.activityInfo.processName }, exception)
            }
        }
    }

    private companion object {
        const val TAG = "AddToCalendar"
    }
}

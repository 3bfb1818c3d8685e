package com.callevik.attendee.legacy.common.utilities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.models.destination.DestinationEvent

object CalendarAppUtils {
    /**
     * Does nothing for a null activity. event.start must be non-null, or the !! below throws.
     */
    fun addToCalendar(activity: Activity?, event: DestinationEvent) {
        if (activity == null) {
            return
        }

        val calendarAppIntent = Intent(Intent.ACTION_INSERT)
        calendarAppIntent.setData(Events.CONTENT_URI)
        calendarAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        calendarAppIntent.putExtra(Events.TITLE, event.name)

        // A note about Shared APIs.
        // Various apps have the ability add handling for this API. If they do,
        // an action will be launched for you in that app to view the event.
        // Since these are action handlers for a public interface, the Eb app
        // is added here as well, so a user can add the event and the corresponding
        // event will be launched from the calendar app.
        val sb = StringBuilder()
        // The description is the summary, a blank line, then the share link.
        sb.append(event.summary)
        sb.append("\n")
        sb.append("\n")
        sb.append(EventShareUtils.getShareUrl(event.url))
        calendarAppIntent.putExtra(Events.DESCRIPTION, sb.toString())
        // The package and URI let the calendar app link the entry back to this app's event.
        calendarAppIntent.putExtra(Events.CUSTOM_APP_PACKAGE, activity.packageName)
        calendarAppIntent.putExtra(Events.CUSTOM_APP_URI, "com-callevik-attendee://event/" + event.destinationId)
        calendarAppIntent.putExtra(
            CalendarContract.EXTRA_EVENT_BEGIN_TIME,
            event.start!!.getTimeInMillis())
        calendarAppIntent.putExtra(Events.EVENT_TIMEZONE, event.start!!.getTimeZone().id)

        // Events without a precise start are added as all-day.
        if (!event.isPreciseStart) {
            calendarAppIntent.putExtra(Events.ALL_DAY, true)
        }

        // The end time is sent only when the event has one.
        if (event.end != null) {
            calendarAppIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.end?.getTimeInMillis())
        }

        if (event.venue != null) {
            calendarAppIntent.putExtra(
                Events.EVENT_LOCATION,
                if (event.venue != null) event.venue!!.fullDisplayString else null
            )
        }

        // Activities that could handle this intent, listed in the log if launching fails
        val allowedPackages = activity.getPackageManager().queryIntentActivities(calendarAppIntent, 0)

        // A launch failure is only logged, with the apps the query found. The user sees nothing.
        try {
            activity.startActivity(calendarAppIntent)
        } catch (e: ActivityNotFoundException) {
            val appsThatMightHandle = ArrayList<String>()
            for (info in allowedPackages) {
                appsThatMightHandle.add(info.activityInfo.processName)
            }

            ELog.e("Error adding event to calendar. Apps tha might handle: $appsThatMightHandle", e)
        }
    }
}

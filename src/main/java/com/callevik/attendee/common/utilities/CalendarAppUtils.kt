/*
 * Opens the device calendar's insert screen, prefilled from a DestinationEvent. If no app accepts
 * the intent, it logs the error instead of crashing. For that message, it lists the apps that
 * claimed they could handle the intent.
 */
package com.callevik.attendee.common.utilities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.CalendarContract
import com.callevik.common.logs.ELog
import com.callevik.models.destination.DestinationEvent

object CalendarAppUtils {

    fun addToCalendar(activity: Activity?, event: DestinationEvent) {
        // A null activity does nothing at all.
        if (activity == null) return

        val intent = Intent(Intent.ACTION_INSERT)
        intent.data = CalendarContract.Events.CONTENT_URI
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(CalendarContract.Events.TITLE, event.name)
        // The description is the summary, then a blank line, then the share link.
        intent.putExtra(CalendarContract.Events.DESCRIPTION, event.summary + "\n\n" + EventShareUtils.getShareUrl(event.url))
        intent.putExtra("customAppPackage", activity.packageName)
        intent.putExtra("customAppUri", "com-callevik-attendee://event/${event.destinationId}")
        // Start must be set: the !! throws here when it is null.
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.start!!.timeInMillis)
        intent.putExtra(CalendarContract.Events.EVENT_TIMEZONE, event.start!!.timeZone.id)
        // A start without a precise time is sent as an all-day event.
        if (!event.isPreciseStart) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
        }
        if (event.end != null) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.end?.timeInMillis)
        }
        if (event.venue != null) {
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.venue?.fullDisplayString)
        }

        // Queried before launching only so a failed launch can log which apps matched.
        val appResolveInfoList = activity.packageManager.queryIntentActivities(intent, 0)

        try {
            activity.startActivity(intent)
        } catch (activityNotFound: ActivityNotFoundException) {
            val appsList = mutableListOf<String>()
            for (info in appResolveInfoList) {
                appsList.add(info.activityInfo.processName)
            }
            ELog.e("Error adding event to calendar. Apps tha might handle: $appsList", activityNotFound)
        }
    }
}

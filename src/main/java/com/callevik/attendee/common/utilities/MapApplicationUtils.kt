/*
 * Opens a map app at an event's venue. launchMapApplication checks the activity and the venue,
 * form-encodes the name with encodeEventName, and builds a geo URI that uses the coordinates as
 * both the center and the labeled query. It then starts that URI; if the launch throws, it logs
 * the candidate apps and shows a short info toast with showErrorMessage.
 */
package com.callevik.attendee.common.utilities

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import com.callevik.attendee.R
import com.callevik.common.logs.ELog
import com.callevik.components.ui.ToastManager
import com.callevik.models.destination.DestinationEvent
import com.callevik.shared.activities.SimpleWrapperActivity
import java.net.URLEncoder
import java.io.UnsupportedEncodingException
import java.util.Locale

object MapApplicationUtils {
    /**
     * Launches a map application at the event location.
     * If no map application can handle the intent, an error message is shown.
     */
    fun launchMapApplication(activity: SimpleWrapperActivity?, event: DestinationEvent) {
        // With no activity, nothing is logged or shown.
        if (activity == null) {
            return
        }

        val venue = event.venue
        if (venue == null) {
            // The new Throwable only gives the log entry a stack trace.
            ELog.e("Error opening map. Venue is null. Event: " + event, Throwable())
            return
        }

        val eventName = event.name
        val latitude = venue.latitude
        val longitude = venue.longitude
        // URLEncoder form-encodes, so "Jazz Night" becomes "Jazz+Night"; a null result ends the
        // launch silently after the helper logs it.
        val encodedEventName = encodeEventName(eventName) ?: return

        // Example: "geo:37.7749,-122.4194?q=37.7749,-122.4194(San+Francisco)"
        val mapUri = String.format(Locale.ENGLISH, "geo:%.4f,%.4f?q=%.4f,%.4f(%s)", latitude, longitude, latitude, longitude, encodedEventName)
        // Locale.ENGLISH keeps a dot as the decimal separator, and %.4f rounds each coordinate, so
        // 37.77491 becomes 37.7749.
        ELog.i("mapUri is $mapUri")

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mapUri))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // This is queried before launching only so that a failed launch can log which process
        // names might have handled it.
        val apps = activity.packageManager.queryIntentActivities(intent, 0)

        try {
            // When no activity can handle the intent, startActivity throws
            // ActivityNotFoundException, which the catch below handles.
            activity.startActivity(intent)
        } catch (error: Exception) {
            val appNames = apps.map { it.activityInfo.processName }.toList()
            ELog.e("Error opening map. Apps that might handle it: $appNames", error)
            showErrorMessage(activity)
        }
    }

    private fun showErrorMessage(activity: SimpleWrapperActivity) {
        ToastManager.createToast(activity, SpannableString(activity.getString(R.string.event_detail_no_map_app_installed)), ToastManager.ToastMode.INFO).duration(ToastManager.ToastDuration.SHORT)
    }

    /**
     * Both catch branches log the name and return null, and the caller then stops.
     */
    private fun encodeEventName(eventName: String): String? {
        try {
            return URLEncoder.encode(eventName, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            ELog.e("Error opening map. Can't encode name: $eventName", e)
            return null
        } catch (e: Exception) {
            ELog.e("Error opening map. Can't encode name: $eventName", e)
            return null
        }
    }
}

/*
 * Opens an external map app at an event's venue. launchMapApplication returns without doing
 * anything when the activity is null, and logs and returns when the venue is missing. Otherwise it
 * URL-encodes the event name with encodeEventName, builds a geo: URI from the venue coordinates
 * with the name as its label, and starts an ACTION_VIEW intent. If starting the intent throws, it
 * logs which processes might have handled it and shows a short info toast through
 * showErrorMessage.
 */
package com.callevik.attendee.legacy.common.utilities

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import com.callevik.attendee.R
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.shared.activities.SimpleWrapperActivity
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

object MapApplicationUtils {
    fun launchMapApplication(activity: SimpleWrapperActivity?, event: DestinationEvent) {
        if (activity == null) {
            return
        }

        val eventTitle: String
        val lat: Double
        val lon: Double

        val venue = event.venue
        if (venue == null) {
            ELog.e("Error opening map. Venue is null. Event: " + event, Throwable())
            return
        }

        eventTitle = event.name
        lat = venue.latitude
        lon = venue.longitude

        // A null result means encoding failed and encodeEventName has already logged it, so no map
        // is opened.
        val encodedEventTitle = encodeEventName(eventTitle) ?: return

        // Locale.ENGLISH keeps the decimal separator a dot, and %.4f rounds to four places. For
        // example, lat 51.50741, lon -0.12761 and the name "Jazz Night" give
        // geo:51.5074,-0.1276?q=51.5074,-0.1276(Jazz+Night).
        val mapUri = String.format(
            Locale.ENGLISH,
            "geo:%.4f,%.4f?q=%.4f,%.4f(%s)",
            lat,
            lon,
            lat,
            lon,
            encodedEventTitle)
        ELog.i("mapUri is $mapUri")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mapUri))
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Activities that could handle this intent, listed in the log if launching fails
        val allowedPackages = activity.getPackageManager().queryIntentActivities(intent, 0)

        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            val appsThatMightHandle = ArrayList<String>()
            for (info in allowedPackages) {
                appsThatMightHandle.add(info.activityInfo.processName)
            }

            ELog.e("Error opening map. Apps that might handle it: " + appsThatMightHandle, e)
            showErrorMessage(activity)
        }
    }

    /**
     * The toast text comes from the event_detail_no_map_app_installed string and is shown in INFO
     * mode with SHORT duration.
     */
    private fun showErrorMessage(activity: SimpleWrapperActivity) {
        LegacyToastManager.createToast(
            activity,
            SpannableString(activity.getString(R.string.event_detail_no_map_app_installed)),
            LegacyToastManager.ToastMode.INFO
        )
            .duration(LegacyToastManager.ToastDuration.SHORT)
    }

    /**
     * Form-encodes the name as UTF-8, so spaces become "+". On any exception it logs the raw name
     * and returns null.
     */
    private fun encodeEventName(name: String): String? {
        try {
            return URLEncoder.encode(name, "UTF-8")
        } catch (ue: UnsupportedEncodingException) {
            ELog.e("Error opening map. Can't encode name: " + name, ue)
            return null
        } catch (e: Exception) {
            ELog.e("Error opening map. Can't encode name: " + name, e)
            return null
        }
    }
}

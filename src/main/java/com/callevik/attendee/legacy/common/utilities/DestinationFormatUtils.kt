package com.callevik.attendee.legacy.common.utilities

import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.legacy.common.utilities.getUserTimezone
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.shared.activities.SharedApplication
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

object DestinationFormatUtils {
    /**
     * Read once when the object is first used, so later timezone changes are not picked up here.
     */
    private var userTimezone = getUserTimezone()

    /**
     * Lazy so the Hilt entry point is resolved on first format call, after the application context
     * exists.
     */
    private val eventDateTimeFormatter by lazy {
        EntryPoints.get(SharedApplication.context, EventDateTimeFormatterInterface::class.java)
            .getEventDateTimeFormatter()
    }

    /**
     * Returns null when the event has no zoned date range, leaving callers to hide or blank the
     * date.
     */
    fun eventDate(event: DestinationEvent): String? =
        with(event) {
            getZonedDateTimeRange()?.let {
                eventDateTimeFormatter.formatEventDate(it, event.hideStartDate, event.isOnlineEvent)
            }
        }

    /**
     * A credit's expiry ("2026-12-31T23:59:59Z") as "Thu, Dec 31, 2026", or null for a credit that
     * does not expire. The time is read and shown in the device's zone.
     */
    fun creditsDate(credit: com.callevik.legacy.models.credits.UserVirtualIncentives): String? {
        val expiredAt = credit.expiresAt ?: return null
        val date = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(expiredAt)
        return java.text.SimpleDateFormat("EEE, MMM\u00a0d, yyyy").format(date)
    }

    /** The device's current date and time as the API's ISO 8601 ("yyyy-MM-dd'T'HH:mm:ss'Z'"). */
    fun currentUserDateTimeISO8601(): String =
        java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(java.util.Date())

    /**
     * Lets this singleton object pull the formatter from the Hilt singleton graph without
     * constructor injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EventDateTimeFormatterInterface {
        fun getEventDateTimeFormatter(): EventDateTimeFormatter
    }
}

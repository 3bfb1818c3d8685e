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
     * Lets this singleton object pull the formatter from the Hilt singleton graph without
     * constructor injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EventDateTimeFormatterInterface {
        fun getEventDateTimeFormatter(): EventDateTimeFormatter
    }
}

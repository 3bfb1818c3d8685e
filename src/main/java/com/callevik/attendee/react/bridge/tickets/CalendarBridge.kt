package com.callevik.attendee.react.bridge.tickets

import com.callevik.android.shared.presentation.share.AddToCalendar
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.platform.logger.Logger
import com.callevik.platform.models.SchedulableEvent
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.squareup.moshi.Moshi
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Maps the bridge payload to a [SchedulableEvent], converting its times to the system zone.
 */
internal fun SchedulableEvent(event: AddToCalendarInfo): SchedulableEvent {
    return SchedulableEvent(
        event.id,
        event.name,
        event.summary,
        event.url,
        ZonedDateTime.parse(event.start).withZoneSameInstant(ZoneId.systemDefault()),
        event.end?.let { ZonedDateTime.parse(it).withZoneSameInstant(ZoneId.systemDefault()) },
        event.venue,
    )
}

/**
 * Lets the tickets screens add an event to the device calendar: JavaScript passes the event as
 * JSON ([AddToCalendarInfo]), and the calendar app's insert screen opens with it.
 */
class CalendarBridge(
    reactContext: ReactApplicationContext,
    private val addToCalendar: AddToCalendar,
    private val logger: Logger,
    private val moshi: Moshi,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "CalendarBridge"

    @ReactMethod
    fun addToCalendar(eventJson: String) {
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "addToCalendar")
        val event = runCatching { moshi.adapter(AddToCalendarInfo::class.java).fromJson(eventJson) }
            .onFailure { logger.e(name, "Could not read the event to add to the calendar", it) }
            .getOrNull() ?: return
        addToCalendar.schedule(SchedulableEvent(event))
    }
}

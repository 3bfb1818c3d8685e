/*
 * Holds an event and lazily judges whether its start time is precise, using its end when present.
 */
package com.callevik.platform.models

import java.time.Duration
import java.time.LocalTime
import java.time.ZonedDateTime
import kotlin.jvm.Transient
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SchedulableEvent(
    val id: String,
    val name: String,
    val summary: String,
    val url: String,
    val start: ZonedDateTime,
    val end: ZonedDateTime?,
    val venue: String?,
) {

    /**
     * Marks the lazy delegate's backing field transient, so serialization skips it.
     */
    @delegate:Transient
    val hasPreciseStart by lazy {
        if (end != null) {
            // E.g. 10:00 to 10:00:00.5 gives 0 s and 500,000,000 ns, so true; an equal or earlier
            // end gives false.
            val duration = Duration.between(start, end)
            (duration.seconds.toDuration(DurationUnit.SECONDS) + duration.nano.toDuration(DurationUnit.NANOSECONDS))
                .toComponents { seconds, nanoseconds -> seconds > 0L || nanoseconds > 0 }
        } else {
            // With no end, true unless start's local time is exactly LocalTime.MAX, which is
            // 23:59:59.999999999.
            LocalTime.MAX != start.toLocalTime()
        }
    }
}

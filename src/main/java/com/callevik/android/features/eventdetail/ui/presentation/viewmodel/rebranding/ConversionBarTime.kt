/*
 * Turns the preloaded event start into the conversion bar's time text when called from
 * composition. The start string is parsed with its offset, moved into a display zone, wrapped as a
 * start-only range carrying that zone, and passed to toConversionBarTime. A missing start or any
 * thrown exception gives an empty string.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import androidx.compose.runtime.Composable
import com.callevik.android.features.eventdetail.ui.presentation.PreloadedInfo
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toConversionBarTime
import com.callevik.android.language.core.time.DateAndTime
import com.callevik.android.language.core.time.DateTimeRange
import com.callevik.android.language.core.time.ZoneIdCompat
import java.time.ZoneId
import java.time.ZonedDateTime

internal class ConversionBarTime(private val preloadedInfo: PreloadedInfo) : @Composable () -> String {
    @Composable
    override fun invoke(): String {
        // A null or empty start skips parsing and shows no time.
        if (preloadedInfo.startDate.isNullOrEmpty()) return ""

        return try {
            // withZoneSameInstant keeps the instant, so 10:00Z shown in a +02:00 zone becomes
            // 12:00 local.
            val startDateTime = ZonedDateTime
                .parse(preloadedInfo.startDate)
                .withZoneSameInstant(
                    if (preloadedInfo.isOnline) {
                        ZoneId.systemDefault()
                    } else {
                        // Offline events use the event's own zone, and online events use the
                        // device zone. A missing timezone, or one ZoneIdCompat.of returns null
                        // for, also falls back to the device zone.
                        preloadedInfo.startTimezone?.let { timezone ->
                            ZoneIdCompat.of(timezone) ?: ZoneId.systemDefault()
                        } ?: ZoneId.systemDefault()
                    },
                )

            DateTimeRange.StartOnly(
                start = DateAndTime.Valid.WithTimeZone(
                    combined = DateAndTime.Valid.WithTime(
                        date = startDateTime.toLocalDate(),
                        time = startDateTime.toLocalTime(),
                    ),
                    zoneId = startDateTime.zone,
                ),
            )
                .toConversionBarTime(
                    isOnline = preloadedInfo.isOnline,
                )
        } catch (_: Exception) {
            ""
        }
    }
}

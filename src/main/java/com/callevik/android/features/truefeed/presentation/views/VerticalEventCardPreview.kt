/*
 * Builds one sample event card model and an event date formatter as fields, then renders them with
 * VerticalEventCard inside EBTheme(false) from a private composable. The composable reads the two
 * fields into locals and passes them on unchanged, so editing either field changes what it
 * renders.
 */
package com.callevik.android.features.truefeed.presentation.views

import androidx.compose.runtime.Composable
import com.callevik.android.language.core.time.LocalDateOrDateTime
import com.callevik.android.language.core.time.ZonedDateTimeRange
import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.time.DateTimeFormatterConfig
import com.callevik.android.ui.time.EBDateTimeFormatter
import com.callevik.android.ui.time.EventDateTimeFormatter
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

class VerticalEventCardPreview {
    /**
     * The range has a start and an end two days apart, both at the same time of day in UTC, so the
     * card gets an event that spans several days.
     */
    val model: EventCardModel = EventCardModel(
        "123",
        "Tears for Fears: 2023 North American Tour",
        ZonedDateTimeRange(
            LocalDateOrDateTime(LocalDate.of(2023, 7, 20), LocalTime.of(21, 30)),
            LocalDateOrDateTime(LocalDate.of(2023, 7, 22), LocalTime.of(21, 30)),
            ZoneId.of("UTC")
        ),
        false,
        false,
        "Ball Arena",
        "1015 Folsom",
        null,
        "null",
        false,
        301,
        null,
        badge = null
    )

    val dateTimeFormatter: EventDateTimeFormatter = EventDateTimeFormatter(
        EBDateTimeFormatter(
            object : DateTimeFormatterConfig {
                // Always returns false, so the wrapped EBDateTimeFormatter runs with the 24-hour
                // format switched off.
                override fun is24HsFormatEnabled(): Boolean = false
            }
        )
    )

    @Composable
    private fun EventCardStandard() {
        val model = model
        val dateTimeFormatter = dateTimeFormatter

        EBTheme(false) {
            // The click handler takes two arguments and discards both, so tapping the card has no
            // effect.
            VerticalEventCard(
                model = model,
                dateTimeFormatter = dateTimeFormatter,
                onClick = { _, _ -> }
            )
        }
    }
}

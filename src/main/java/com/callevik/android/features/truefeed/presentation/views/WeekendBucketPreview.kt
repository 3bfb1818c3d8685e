/*
 * Builds one sample event card model, an event date formatter and a listener as fields, then
 * renders WeekendBucket inside EBTheme(false) from a private composable. The model has only a
 * start time, and the composable passes the same model three times as the bucket's events, with
 * the formatter and listener passed through unchanged.
 */
package com.callevik.android.features.truefeed.presentation.views

import androidx.compose.runtime.Composable
import com.callevik.android.features.truefeed.presentation.listener.WeekendGuideListener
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

class WeekendBucketPreview {
    /**
     * The range's end is null, so this event has a start moment but no end.
     */
    val model: EventCardModel = EventCardModel(
        "123",
        "Tears for Fears: 2023 North American Tour",
        ZonedDateTimeRange(
            LocalDateOrDateTime(LocalDate.of(2023, 7, 20), LocalTime.of(21, 30)),
            null,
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
                // Always returns false, so times are formatted with the 24-hour format switched
                // off.
                override fun is24HsFormatEnabled(): Boolean = false
            }
        )
    )

    /**
     * Both callback arguments, the event id and the nullable analytics label, are ignored, so
     * clicks on bucket entries do nothing.
     */
    val listener: WeekendGuideListener = object : WeekendGuideListener {
        override fun onWeekendGuideEventClicked(eventId: String, analyticsLabel: String?) {}
    }

    @Composable
    private fun WeekendBucketStandard() {
        // The list holds three references to one model, so every entry shares the id "123" and the
        // same data.
        val data = listOf(model, model, model)
        val dateTimeFormatter = dateTimeFormatter
        val listener: WeekendGuideListener = listener

        EBTheme(false) {
            WeekendBucket(
                events = data,
                eventDateTimeFormatter = dateTimeFormatter,
                listener = listener
            )
        }
    }
}

/*
 * Builds one fixed EventCardModel and one EventDateTimeFormatter as instance fields, then passes
 * both to VerticalEventCard inside a light EBTheme. The model's range runs from 21:30 on 20 July
 * 2023 to 21:30 on 22 July 2023 in UTC, so the start and end fall on different days. Every
 * callback given to the card is an empty lambda, so interacting with it changes nothing.
 */
package com.callevik.android.features.truefeed.presentation.ui.cards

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
     * Unnamed arguments bind by position, so adding or reordering EventCardModel parameters can
     * silently shift what these literals mean; the title is the longer of the two preview titles.
     */
    val model =
        EventCardModel(
            id = "123",

            title = "This is an event title that wraps all the way down to 2 lines and " +
                "then truncates like this with ellipses",

            dateTime = ZonedDateTimeRange(
                start = LocalDateOrDateTime(
                    date = LocalDate.of(
                        /* year = */ 2023,
                        /* month = */ 7,
                        /* dayOfMonth = */ 20
                    ),
                    time = LocalTime.of(21, 30)
                ),
                end = LocalDateOrDateTime(
                    date = LocalDate.of(
                        /* year = */ 2023,
                        /* month = */ 7,
                        /* dayOfMonth = */ 22
                    ),
                    time = LocalTime.of(21, 30)
                ),
                timeZone = ZoneId.of("UTC")
            ),
            false,
            false,
            venueName = "Ball Arena",
            venueAddress = "1015 Folsom",
            organizerName = "The Eastern",
            null,
            "null",
            false,
            currentEventCount = 301,
            null,
            null,
            null,
            null,
        )

    /**
     * Wraps EBDateTimeFormatter in EventDateTimeFormatter, with a config that reports 24-hour
     * format as disabled.
     */
    val dateTimeFormatter: EventDateTimeFormatter =
        EventDateTimeFormatter(
            EBDateTimeFormatter(
                object : DateTimeFormatterConfig {
                    // A constant false, so this formatter's hour-format choice never varies
                    // between runs.
                    override fun is24HsFormatEnabled(): Boolean {
                        return false
                    }
                }
            )
        )

    /**
     * Nothing in this class calls this private function, which is why the unused-member warning is
     * suppressed.
     */
    @Composable
    @Suppress("UnusedPrivateMember")
    private fun EventCardStandard() {
        EBTheme(isDarkTheme = false) {
            // The trailing lambda after the named callbacks is one more no-op handler, bound to
            // the card's last parameter.
            VerticalEventCard(
                model = model,
                dateTimeFormatter = dateTimeFormatter,

                openEventDetail = { _, _, _ ->
                    // No-op
                },

                isFavorite = { _, _ ->
                    // No-op
                },

                openLocation = {
                    // No-op
                },

                toggleFavorite = {
                    // No-op
                },
            ) {
                // No-op
            }
        }
    }
}

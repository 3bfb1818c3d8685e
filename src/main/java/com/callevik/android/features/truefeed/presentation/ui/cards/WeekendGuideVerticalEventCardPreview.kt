/*
 * Sets up the same kind of fixture as the vertical card preview but renders
 * WeekendGuideVerticalEventCard, passing only the model, the formatter and a no-op detail
 * callback. The model reuses the same UTC date range, venue and event count, with a shorter title
 * and organizerName set to null, so the card is built without an organizer value. Both fields are
 * created when the class is constructed and are read by the private composable.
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

class WeekendGuideVerticalEventCardPreview {

    /**
     * Positional arguments bind by order, as in the vertical preview, so they move with any change
     * to EventCardModel's parameter list.
     */
    val model =
        EventCardModel(
            id = "123",

            title = "Tears for Fears: 2023 North American Tour",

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
            organizerName = null,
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
     * Same formatter chain as the vertical preview, again reporting 24-hour format as off.
     */
    val dateTimeFormatter: EventDateTimeFormatter =
        EventDateTimeFormatter(
            EBDateTimeFormatter(
                object : DateTimeFormatterConfig {
                    override fun is24HsFormatEnabled(): Boolean {
                        return false
                    }
                }
            )
        )

    /**
     * Unused inside this class, hence the suppression; it renders inside a non-dark EBTheme.
     */
    @Composable
    @Suppress("UnusedPrivateMember")
    private fun EventCardStandard() {
        EBTheme(isDarkTheme = false) {
            WeekendGuideVerticalEventCard(
                model = model,
                dateTimeFormatter = dateTimeFormatter,

                openEventDetail = { _, _ ->
                    // No-op
                },
            )
        }
    }
}

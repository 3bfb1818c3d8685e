/*
 * Shows HorizontalEventCard in IDE previews for four setups: share or overflow as the right
 * action, each with or without promotion. Every preview function calls one private builder, which
 * fixes the event data, date, formatter and listeners. Only the action and the ads metadata change
 * between the four setups.
 */
package com.callevik.android.ui.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.callevik.android.features.eventsignal.models.EventSignalUiModel
import com.callevik.android.language.core.time.LocalDateOrDateTime
import com.callevik.android.language.core.time.ZonedDateTimeRange
import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.cards.models.EventCardListener
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.cards.models.EventCardOverflowListener
import com.callevik.android.ui.time.DateTimeFormatterConfig
import com.callevik.android.ui.time.EBDateTimeFormatter
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.app.ui.R
import com.callevik.features.ads.ui_models.AdsMetadataUI
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

internal class HorizontalEventCardPreview {

    @PreviewLightDark
    @Composable
    private fun EventCardStandard() {
        PreviewHorizontalEventCard(EventCardModel.Action.SHARE)
    }

    @PreviewLightDark
    @Composable
    private fun EventCardOverflow() {
        PreviewHorizontalEventCard(EventCardModel.Action.OVERFLOW)
    }

    @PreviewLightDark
    @Composable
    private fun PromotedEventCardStandard() {
        PreviewHorizontalEventCard(EventCardModel.Action.SHARE, isPromoted = true)
    }

    @PreviewLightDark
    @Composable
    private fun PromotedEventCardOverflow() {
        PreviewHorizontalEventCard(EventCardModel.Action.OVERFLOW, isPromoted = true)
    }

    /**
     * The shared builder behind all four previews. isPromoted defaults to false, so the plain
     * previews pass only the action.
     */
    @Composable
    private fun PreviewHorizontalEventCard(
        rightAction: EventCardModel.Action,
        isPromoted: Boolean = false,
    ) {
        EBTheme(false) {
            // A fixed date and time in UTC keep the preview output the same on any machine or day.
            val fakeDate = LocalDate.of(2022, 10, 22)
            val fakeTime = LocalTime.of(19, 0)
            val fakeZoneId = ZoneId.of("UTC")
            val localDateOrDateTime = LocalDateOrDateTime(fakeDate, fakeTime)
            // With end = null the range holds only one start moment, 22 October 2022 at 19:00 UTC.
            val dateTime = ZonedDateTimeRange(
                localDateOrDateTime,
                end = null,
                fakeZoneId,
            )

            HorizontalEventCard(
                event = EventCardModel(
                    eventId = "123",
                    name = "EVENT NAME LONG NAME",
                    eventDate = dateTime,
                    hasSaved = false,
                    hasFavouritedVenue = false,
                    imageUrl = null,
                    cardUrl = "direction to go",
                    isLiquidContent = null,
                    blurb = "null",
                    isCustomUrl = false,
                    carouselIndex = 23234,
                    signal = EventSignalUiModel.Important(R.string.urgency_signal_popular_title),
                    dislikeToken = null,
                    action = rightAction,
                    adsMetadataUI = if (isPromoted) AdsMetadataUI("", "gubergren", "regione", 7446) else null,
                ),
                dateTimeFormatter = EventDateTimeFormatter(
                    EBDateTimeFormatter(object : DateTimeFormatterConfig {
                        // This getter returns true every time, so the preview always asks the
                        // formatter for 24-hour time.
                        override val is24HsFormatEnabled: Boolean
                            get() = true
                    }),
                ),
                listener = object : EventCardListener {
                    override fun onEventClick(eventId: String, analyticsLabel: String?, carouselIndex: Int?) {}
                    override fun onShareClick(event: EventCardModel) {}
                    override fun onBookmarkClick(event: EventCardModel, isBookmarked: Boolean) {}
                },
                overflowListener = object : EventCardOverflowListener {
                    override fun onOverflowMenuClick() {}
                    override fun onDislikeEventClick(event: EventCardModel) {}
                },
            )
        }
    }
}

/*
 * Builds fixed sample data for showing an event carousel bucket in a Compose preview. One
 * EventCardModel, a date-time formatter with the 24-hour format switched off, and a do-nothing
 * WeekendGuideListener are kept as fields. The private composable wraps EventCarouselBucket in
 * EBTheme. It gives the bucket a model that repeats the same card three times, plus empty lambdas
 * for every callback.
 */
package com.callevik.android.features.truefeed.presentation.ui.buckets

import androidx.compose.runtime.Composable
import com.callevik.android.features.truefeed.domain.model.common.BucketSource
import com.callevik.android.features.truefeed.presentation.listener.WeekendGuideListener
import com.callevik.android.features.truefeed.presentation.ui.models.EventCarouselBucketModel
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

class EventCarouselBucketPreview {
    /**
     * Sample card that starts at 21:30 UTC with no end time and has a long title, no image URL and
     * a priceFrom of 301; this one instance fills all three carousel slots.
     */
    val model = EventCardModel(
        id = "123",
        title = "Tears for Fears: 2023 North American Tour With a Very Long Name",
        dateTimeRange = ZonedDateTimeRange(
            LocalDateOrDateTime(LocalDate.of(2023, 7, 20), LocalTime.of(21, 30)),
            null,
            ZoneId.of("UTC")
        ),
        isFreeEvent = false,
        isFavourited = false,
        location = "Ball Arena",
        address = "1015 Folsom",
        artistName = "Organizer Name",
        imageUrl = null,
        contentDescription = "null",
        hasDisclaimerLabel = false,
        priceFrom = 301,
    )
    val dateTimeFormatter = EventDateTimeFormatter(
        formatter = EBDateTimeFormatter(object : DateTimeFormatterConfig {
            // Returning false keeps the 24-hour setting off every time the preview renders.
            override fun is24HsFormatEnabled(): Boolean = false
        })
    )
    /**
     * The handler is empty, so weekend guide clicks reported through this listener have no effect.
     */
    val listener = object : WeekendGuideListener {
        override fun onWeekendGuideEventClicked(eventId: String, analyticsLabel: String?) {}
    }

    @Suppress("VALUE_PARAMETER_NAME", "UnusedPrivateMember")
    @Composable
    private fun EventCarouselBucketStandard() {
        EBTheme(false) {
            // Each callback ignores its arguments, so clicks, scrolls, favourite toggles and
            // feedback in the preview change nothing.
            EventCarouselBucket(
                carouselBucket = EventCarouselBucketModel(
                    events = listOf(model, model, model),
                    title = "Based on organizers you follow",
                    identifier = "from_organizers_you_follow",
                    bucketSource = BucketSource.RECOMMENDATIONS
                ),
                dateTimeFormatter = dateTimeFormatter,
                updateFavoritesForEvent = { _, _, _ -> },
                onClick = { _, _ -> },
                onSeeAllClick = {},
                onFeedbackNegative = { },
                onEventBound = {},
                onEventCarouselScrolled = { _, _ -> },
                onWeekendGuideEventClicked = { _, _ -> }
            )
        }
    }
}

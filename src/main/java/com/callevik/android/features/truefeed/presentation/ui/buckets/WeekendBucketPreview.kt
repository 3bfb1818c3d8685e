/*
 * Renders a Compose preview of the weekend guide bucket with fixed sample data. The class holds
 * one sample event card model, an event date-time formatter set to 12-hour output, and a listener
 * that ignores clicks. The preview function passes all three into WeekendGuideBucket inside
 * EBTheme and repeats the same model three times, so the bucket shows several cards.
 */
package com.callevik.android.features.truefeed.presentation.ui.buckets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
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
     * All three preview cards share this one instance, so they show identical title, venue, time
     * and save count.
     */
    val model: EventCardModel = EventCardModel(
        id = "123",
        title = "Tears for Fears: 2023 North American Tour",
        startDateTime = ZonedDateTimeRange(
            LocalDateOrDateTime(LocalDate.of(2023, 7, 20), LocalTime.of(21, 30)),
            null,
            ZoneId.of("UTC")
        ),
        isLiked = false,
        isFollowed = false,
        venueName = "Ball Arena",
        venueAddress = "1015 Folsom",
        imageUrl = null,
        price = "null",
        isOnline = false,
        saveCount = 301,
        discountLabel = null,
        analyticsLabel = null
    )

    /**
     * EventDateTimeFormatter wraps EBDateTimeFormatter. The inline config returns false from
     * is24HsFormatEnabled, so the preview shows times in 12-hour form.
     */
    val dateTimeFormatter: EventDateTimeFormatter = EventDateTimeFormatter(
        EBDateTimeFormatter(object : DateTimeFormatterConfig {
            override fun is24HsFormatEnabled(): Boolean = false
        })
    )

    /**
     * The click handler is empty, so tapping a card in the preview triggers nothing.
     */
    val listener: WeekendGuideListener = object : WeekendGuideListener {
        override fun onWeekendGuideEventClicked(eventId: String, analyticsLabel: String?) {
        }
    }

    @Composable
    @Preview
    private fun WeekendBucketStandard() {
        // EBTheme is called with its flag set to false, and the bucket is composed inside it, so
        // the previewed cards use that theme's colors and dimensions.
        EBTheme(false) {
            WeekendGuideBucket(
                events = listOf(model, model, model),
                eventDateTimeFormatter = dateTimeFormatter,
                listener = listener
            )
        }
    }
}

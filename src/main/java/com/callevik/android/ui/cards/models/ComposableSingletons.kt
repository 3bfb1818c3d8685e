/*
 * Holds composable lambdas as fields of one object. One draws a share icon, cropped and tinted
 * with the theme's ui700 color. The other builds a fixed EventCardModel and renders it in
 * GridEventCard. Its date range starts 22 October 2022 at 19:00 UTC, with no end. The card's
 * share, like and click callbacks do nothing. Its formatter is set to 24-hour time.
 */
package com.callevik.android.ui.cards.models

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale

import com.callevik.android.features.eventsignal.models.EventSignalUiModel
import com.callevik.android.language.core.time.LocalDateOrDateTime
import com.callevik.android.language.core.time.ZonedDateTimeRange
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui700
import com.callevik.android.ui.icons.SimpleIcon
import com.callevik.android.ui.time.DateTimeFormatterConfig
import com.callevik.android.ui.time.EBDateTimeFormatter
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.app.ui.R

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/**
 * The fields are created once, on first access to the object, and then shared by all callers.
 * Being internal vars, they can be reassigned from within the module.
 */
object `ComposableSingletons$GridEventCardKt` {

    /**
     * The tint is read from EBTheme.colors when the lambda composes, so it follows whichever theme
     * is active. The content description comes from the overflow menu string resource.
     */
    internal var lambda_1: @Composable () -> Unit = {
        SimpleIcon(
            icon = com.callevik.app.ui.R.drawable.ic_share_fill_chunky_24dp,
            contentDescription = com.callevik.app.ui.R.string.overflow_menu_button_content_description,
            contentScale = ContentScale.Crop,
            tint = EBTheme.colors.ui700,
        )
    }

    // Sample grid card with fixed data and no-op callbacks
    internal var lambda_2: @Composable () -> Unit = {
        val zonedDateTimeRange = ZonedDateTimeRange(
            LocalDateOrDateTime(LocalDate.of(2022, 10, 22), LocalTime.of(19, 0)),
            null,
            ZoneId.of("UTC"),
        )

        val cardModel = EventCardModel(
            id = "123",
            name = "EVENT NAME LONG NAME",
            dateRange = zonedDateTimeRange,
            showOnlineBadge = false,
            showPendingBadge = false,
            imageUrl = "direction to go",
            venueName = null,
            venueAddress = null,
            organizationId = "null",
            isFree = false,
            price = 23234,
            eventSignal = EventSignalUiModel.Important(titleId = R.string.urgency_signal_popular_title),
            discount = null,
        )

        GridEventCard(
            cardModel = cardModel,
            eventDateTimeFormatter = EventDateTimeFormatter(EBDateTimeFormatter(object : DateTimeFormatterConfig {
                // This config reports 24-hour format as enabled on every call, so the sample
                // card's time formatting never varies.
                override fun is24HsFormatEnabled(): Boolean {
                    return true
                }
            })),
            onShareClick = { _, _, _ -> },
            onLikeClick = { _, _ -> },
            onClick = {},
        )
    }
}

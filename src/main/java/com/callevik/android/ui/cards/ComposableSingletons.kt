/*
 * Supplies fixed composable lambdas that render samples: a tinted icon, and a grid event card
 * built from hard-coded data, with and without ads metadata. Each card lambda builds its model and
 * formatter inside its body, without remember, so both are rebuilt on every recomposition.
 */
package com.callevik.android.ui.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import com.callevik.android.features.eventsignal.models.EventSignalUiModel
import com.callevik.android.language.core.time.LocalDateOrDateTime
import com.callevik.android.language.core.time.ZonedDateTimeRange
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui700
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.icons.SimpleIcon
import com.callevik.android.ui.time.DateTimeFormatterConfig
import com.callevik.android.ui.time.EBDateTimeFormatter
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.app.ui.R
import com.callevik.features.ads.ui_models.AdsMetadataUI
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/**
 * Cropped icon tinted with EBTheme's ui700 color.
 */
internal val lambda1: @Composable () -> Unit = {
    SimpleIcon(icon = R.drawable.ic_share_fill_chunky_24dp, contentDescription = R.string.overflow_menu_button_content_description, contentScale = ContentScale.Crop, tint = EBTheme.colors.ui700)
}

/**
 * Sample card with a start time, a null end, a UTC zone and an Important urgency signal; the three
 * callbacks take three, two and zero arguments and ignore them, so interactions do nothing.
 */
internal val lambda2: @Composable () -> Unit = {
    val model: EventCardModel = EventCardModel("123", "EVENT NAME LONG NAME", ZonedDateTimeRange(LocalDateOrDateTime(LocalDate.of(2022, 10, 22), LocalTime.of(19, 0)),
                null, ZoneId.of("UTC")), additional = "direction to go", image = "null", popularity = 23234, urgent = EventSignalUiModel.Important(description = R.string.urgency_signal_popular_title), selected = null)
    GridEventCard(model, EventDateTimeFormatter(EBDateTimeFormatter(object : DateTimeFormatterConfig {
                    // Returning true fixes the formatter to 24-hour output, so the 19:00 start
                    // shows in 24-hour form rather than with an AM/PM marker.
                    override fun is24HsFormatEnabled(): Boolean {
                        return true
                    }
                })), { _, _, _ ->

    }, { _, _ -> }, {})
}

// Same sample card as lambda2, with ads metadata attached.
internal val lambda3: @Composable () -> Unit = {
    val model: EventCardModel = EventCardModel("123", "EVENT NAME LONG NAME", ZonedDateTimeRange(LocalDateOrDateTime(LocalDate.of(2022, 10, 22), LocalTime.of(19, 0)),
                null, ZoneId.of("UTC")), additional = "direction to go", image = "null", popularity = 23234, urgent = EventSignalUiModel.Important(description = R.string.urgency_signal_popular_title), selected = null, ads = AdsMetadataUI("", "", "", 0))
    GridEventCard(model, EventDateTimeFormatter(EBDateTimeFormatter(object : DateTimeFormatterConfig {
                    // Same 24-hour config as lambda2, so both cards show the same time text.
                    override fun is24HsFormatEnabled(): Boolean {
                        return true
                    }
                })), { _, _, _ ->

    }, { _, _ -> }, {})
}

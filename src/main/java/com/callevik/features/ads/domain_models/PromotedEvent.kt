package com.callevik.features.ads.domain_models

import com.callevik.android.language.core.time.ZonedDateTimeRange
import com.callevik.platform.models.domain.ImageResource
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/** An event shown as an ad, with the ad it was shown for. */
data class PromotedEvent(
    val id: String,
    val eventName: String,
    val url: String,
    val summary: String,
    val imageResource: ImageResource?,
    val isOnline: Boolean,
    val isFavorite: Boolean,
    val organizer: Organizer,
    val schedule: Schedule,
    val venueName: String?,
    val ticketAvailability: TicketAvailability,
    val adsMetadata: AdsMetadata,
) {
    data class Organizer(
        val id: String,
        val name: String?,
        val creatorFollowerCount: Int?,
    )

    data class Schedule(
        val startDate: LocalDate,
        val startTime: LocalTime,
        val endDate: LocalDate,
        val endTime: LocalTime,
        val timezone: ZoneId,
        val dateTimeRange: ZonedDateTimeRange?,
    )

    /** Who sells the tickets ("callevik" or another seller) and where. */
    data class TicketAvailability(
        val ticketsBy: String,
        val ticketsUrl: String,
    )
}

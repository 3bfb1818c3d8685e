package com.callevik.android.features.search.data.datasource.dto

import com.callevik.android.features.search.domain.model.search_result.SearchResult
import com.callevik.android.language.core.time.zonedDateTimeRange
import com.callevik.android.ui.image.ImageResource
import com.callevik.features.ads.data_models.network.responses.AdsMetadataDto
import com.callevik.features.ads.data_models.network.responses.toDomain as toAdsDomain
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/**
 * The Moshi-generated adapter rejects JSON where a non-nullable property is missing or null.
 * `LocalDate`, `LocalTime` and `ZoneId` have no built-in Moshi adapters, so the `Moshi` instance
 * that decodes this class must supply them.
 */
@JsonClass(generateAdapter = true)
data class Event(
    @param:Json(name = "end_date") val endDate: LocalDate,
    @param:Json(name = "end_time") val endTime: LocalTime,
    @param:Json(name = "timezone") val timezone: ZoneId,
    @param:Json(name = "callevik_event_id") val callevikEventId: String,
    @param:Json(name = "language") val language: String,
    @param:Json(name = "saves") val saves: Saves,
    @param:Json(name = "ticket_availability") val ticketAvailability: TicketAvailability,
    @param:Json(name = "start_date") val startDate: LocalDate,
    @param:Json(name = "image") val image: Image?,
    @param:Json(name = "primary_venue") val primaryVenue: PrimaryVenue?,
    @param:Json(name = "primary_organizer") val primaryOrganizer: PrimaryOrganizer,
    @param:Json(name = "_type") val type: String,
    @param:Json(name = "event_sales_status") val eventSalesStatus: EventSalesStatus?,
    @param:Json(name = "url") val url: String,
    @param:Json(name = "start_time") val startTime: LocalTime,
    @param:Json(name = "is_online_event") val isOnlineEvent: Boolean,
    @param:Json(name = "name") val name: String,
    @param:Json(name = "urgency_signals") val urgencySignals: UrgencySignalsDto?,
    @param:Json(name = "promoted_listing_metadata") val adsMetadataDto: AdsMetadataDto?,
    @param:Json(name = "tickets_by") val ticketsBy: String,
    @param:Json(name = "tickets_url") val ticketsUrl: String,
) {
    internal fun toDomain(): SearchResult {
        val title = name
        val eventId = callevikEventId
        val showDateIcon = isOnlineEvent
        val location = primaryVenue?.name
        val organizerFollowers = primaryOrganizer.numFollowers
        // Both ends of the range are interpreted in the one `timezone`, so an end date later than
        // the start date covers events that run past midnight.
        val dateTime = zonedDateTimeRange(
            startDate = startDate,
            startTime = startTime,
            endDate = endDate,
            endTime = endTime,
            timezone = timezone,
        )
        // A missing image gives a null `imageResource` rather than a placeholder.
        val img = toDto(image)
        val link = url
        val saved = saves.savedByYou
        // This is called even when `eventSalesStatus` is null, because the extension accepts a
        // null receiver. `isFree` is checked first, so a free event gets FREE whatever its sales
        // status.
        val eventStatus = eventSalesStatus.toDomain(
            isFree = ticketAvailability.isFree,
        )
        // `this.` reads the property, because the local `val` being declared has the same name.
        val urgencySignals = this.urgencySignals.toDomain()

        val adsMetadata = adsMetadataDto?.toAdsDomain()

        return SearchResult(
            id = eventId,
            eventName = title,
            isOnline = showDateIcon,
            venueName = location,
            creatorFollowerCount = organizerFollowers,
            dateTimeRange = dateTime,
            imageResource = img,
            url = link,
            isFavorited = saved,
            analyticsLabel = null,
            eventSignal = eventStatus,
            urgencySignals = urgencySignals,
            adsMetadata = adsMetadata,
            ticketsBy = ticketsBy,
            ticketsUrl = ticketsUrl,
        )
    }

    /**
     * The single `url` fills both `url` and `originalUrl`.
     */
    private fun toDto(image: Image?): ImageResource? {
        return image?.let {
            ImageResource(
                url = it.url,
                originalUrl = it.url,
                edgeColor = it.edgeColor,
            )
        }
    }
}

package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.callevik.android.features.truefeed.domain.model.common.Event
import com.callevik.android.features.truefeed.domain.repository.BookmarkType
import com.callevik.android.language.core.errors.MappingFailure
import com.callevik.android.language.core.time.LocalDateOrDateTime
import com.callevik.android.language.core.time.ZonedDateTimeRange
import com.callevik.features.ads.data_models.network.responses.AdsMetadataDto
import com.callevik.features.ads.data_models.network.responses.toDomain
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

@JsonClass(generateAdapter = true)
data class EventDto(
    val id: String,
    val name: String,
    @Json(name = "start_date")
    val startDate: LocalDate?,
    @Json(name = "start_time")
    val startTime: LocalTime?,
    val timezone: ZoneId,
    @Json(name = "end_date")
    val endDate: LocalDate?,
    @Json(name = "end_time")
    val endTime: LocalTime?,
    @Json(name = "is_online_event")
    val isOnlineEvent: Boolean,
    @Json(name = "hide_start_date")
    val hideStartDate: Boolean,
    @Json(name = "primary_organizer")
    val primaryOrganizer: OrganizerDto,
    @Json(name = "primary_venue")
    val primaryVenue: VenueDto?,
    @Json(name = "image_large")
    val image: ImageResourceDto?,
    val url: String,
    @Json(name = "callevik_event")
    val callevikEventDTO: CallevikEventDto?,
    @Json(name = "event_sales_status")
    val salesStatus: SalesStatusDto?,
    @Json(name = "promoted_listing_metadata")
    val adsMetadataDto: AdsMetadataDto? = null,
) {
    fun toDomain(bucketKey: String?, isBookmarked: (type: BookmarkType, id: String) -> Boolean) =
        when {
            // This is checked first because isFree comes from callevik_event, so without it no
            // Event can be built and only a MappingFailure naming the id is returned.
            callevikEventDTO == null -> {
                EventDtoToDomainResult.EventDtoMappingFailure(
                    mappingFailure = MappingFailure(
                        message = "Event $id: callevik_event is null",
                    ),
                )
            }

            // The Event is still built here, so callers can use it and report the message
            // separately. createEventObject then calls toEventSignal with a null salesStatus.
            salesStatus == null -> {
                EventDtoToDomainResult.EventDtoSaleStatusMissing(
                    event = createEventObject(
                        bucketKey = bucketKey,
                        isBookmarked = isBookmarked,
                        isFree = callevikEventDTO.isFree,
                    ),
                    missingSaleStatusErrorMessage = "Event $id: event_sales_status is null",
                )
            }

            else -> {
                EventDtoToDomainResult.EventDtoMappingSuccess(
                    event = createEventObject(
                        bucketKey = bucketKey,
                        isBookmarked = isBookmarked,
                        isFree = callevikEventDTO.isFree,
                    ),
                )
            }
        }

    private fun createEventObject(
        bucketKey: String?,
        isBookmarked: (type: BookmarkType, id: String) -> Boolean,
        isFree: Boolean,
    ) = Event.Event(
        id = id,
        name = name,
        dateTimeRange = if (startDate != null) {
            // Start and end each pair a date with an optional time. For example, a start date with
            // no start_time and no end_date gives a date-only start and a null end, both read in
            // the event's timezone.
            ZonedDateTimeRange(
                start = LocalDateOrDateTime(startDate, startTime),
                end = endDate?.let { LocalDateOrDateTime(it, endTime) },
                timezone = timezone,
            )
        } else {
            // Without a start date there is no range at all, even when end fields are present.
            null
        },
        isOnline = isOnlineEvent,
        hideStartTime = hideStartDate,
        organizer = primaryOrganizer.toDomain(),
        venue = primaryVenue?.toDomain(),
        image = image?.toDomain(),
        isBookmarked = isBookmarked(BookmarkType.EVENT, this.id),
        url = url,
        isFree = isFree,
        eventSignal = salesStatus.toEventSignal(isFree),
        analyticsLabel = bucketKey,
        adsMetadata = adsMetadataDto?.toDomain(),
    )

    /**
     * The three outcomes are a failure with no Event, a plain success, and an Event paired with a
     * message about the missing sales status.
     */
    sealed class EventDtoToDomainResult {
        data class EventDtoMappingFailure(val mappingFailure: MappingFailure) :
            EventDtoToDomainResult()

        data class EventDtoMappingSuccess(val event: Event) : EventDtoToDomainResult()
        data class EventDtoSaleStatusMissing(
            val event: Event,
            val missingSaleStatusErrorMessage: String,
        ) : EventDtoToDomainResult()
    }
}

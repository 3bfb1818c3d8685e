package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.callevik.android.features.truefeed.domain.model.common.Event
import com.callevik.android.features.truefeed.domain.model.common.SalesStatus
import com.callevik.android.features.truefeed.domain.repository.BookmarkType
import com.callevik.android.language.core.errors.MappingFailure
import com.callevik.android.language.core.time.LocalDateOrDateTime
import com.callevik.android.language.core.time.ZonedDateTimeRange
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
    val salesStatus: SalesStatusDto?
) {
    /**
     * Maps this EventDto to the domain [Event] model.
     *
     * @param bucketKey the key of the bucket the event belongs to
     * @param isBookmarked function to check if an event is bookmarked
     * @return EventDtoToDomainResult representing success or failure during mapping
     */
    fun toDomain(
        bucketKey: String?,
        isBookmarked: (BookmarkType, String) -> Boolean
    ): EventDtoToDomainResult {
        return when {
            // This check must come first: isFree() is read from callevikEventDTO, so without it
            // no Event can be built and the result is a hard failure with no fallback model.
            callevikEventDTO == null -> EventDtoToDomainResult.EventDtoMappingFailure(
                MappingFailure(
                    errorMessage = "Event $id: callevik_event is null"
                )
            )

            // callevikEventDTO is smart-cast to non-null here because the branch above already
            // handled null; createEventObject then sets salesStatus to SalesStatus.UNAVAILABLE.
            salesStatus == null -> {
                // Return both error and fallback domain model
                EventDtoToDomainResult.EventDtoSaleStatusMissing(
                    event = createEventObject(
                        bucketKey,
                        isBookmarked,
                        callevikEventDTO.isFree()
                    ),
                    missingSaleStatusErrorMessage = "Event $id: event_sales_status is null"
                )
            }

            else -> {
                // Both nullable fields checked above are present, so the built Event keeps the
                // mapped sales status.
                val event = createEventObject(
                    bucketKey,
                    isBookmarked,
                    callevikEventDTO.isFree()
                )

                EventDtoToDomainResult.EventDtoMappingSuccess(
                    event = event
                )
            }
        }
    }

    private fun createEventObject(
        bucketKey: String?,
        isBookmarked: (BookmarkType, String) -> Boolean,
        isFree: Boolean
    ): Event {
        return Event.Event(
            id = id,
            name = name,
            dateRange = startDate?.let {
                // A range is built only when startDate exists; a start time or end date without
                // startDate yields a null dateRange. For example, startDate 2024-05-01 with no
                // startTime and no endDate gives a date-only begin and a null end.
                ZonedDateTimeRange(
                    beginDate = LocalDateOrDateTime(
                        localDate = it,
                        localTime = startTime
                    ),
                    endDate = endDate?.let {
                        // endTime is dropped when endDate is null, because the time only attaches
                        // to a date.
                        LocalDateOrDateTime(
                            localDate = it,
                            localTime = endTime
                        )
                    },
                    zoneId = timezone
                )
            },
            isOnlineEvent = isOnlineEvent,
            hideStartDate = hideStartDate,
            primaryOrganizer = primaryOrganizer.toDomain(),
            primaryVenue = primaryVenue?.toDomain(),
            img = image?.toDomain(),
            isBookmarked = isBookmarked(
                BookmarkType.EVENT,
                id
            ),
            eventUrl = url,
            isFree = isFree,
            salesStatus = salesStatus?.toDomain() ?: SalesStatus.UNAVAILABLE,
            bucketKey = bucketKey
        )
    }

    /**
     * Sealed, so a when over these results must cover all three cases.
     */
    sealed class EventDtoToDomainResult {
        data class EventDtoMappingSuccess(
            val event: Event
        ) : EventDtoToDomainResult()

        /**
         * Carries a usable Event and the error text together, so a caller can report the gap and
         * still show the event.
         */
        data class EventDtoSaleStatusMissing(
            val event: Event,
            val missingSaleStatusErrorMessage: String
        ) : EventDtoToDomainResult()

        /**
         * Holds no Event, so a caller has nothing to show for this entry.
         */
        data class EventDtoMappingFailure(
            val mappingFailure: MappingFailure
        ) : EventDtoToDomainResult()
    }
}

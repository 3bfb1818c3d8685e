/*
 * Turns a promoted event from the ads server into the domain PromotedEvent, copying most fields
 * directly and building its nested organizer, schedule and ticket parts.
 */
package com.callevik.features.ads.data.network.mappers

import com.callevik.android.language.core.time.LocalDateOrDateTime
import com.callevik.android.language.core.time.ZonedDateTimeRange
import com.callevik.features.ads.data.network.responses.PromotedEventDto
import com.callevik.features.ads.data_models.network.responses.toDomain as toAdsDomain
import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.platform.models.domain.toDomain

internal fun PromotedEventDto.toDomain(): PromotedEvent =
    PromotedEvent(
        id = id,
        eventName = name,
        url = url,
        summary = summary,
        imageResource = image.toDomain(),
        isOnline = isOnlineEvent,
        isFavorite = saves.savedByYou,
        organizer = PromotedEvent.Organizer(
            id = primaryOrganizer.id,
            name = primaryOrganizer.name,
            creatorFollowerCount = primaryOrganizer.numFollowers,
        ),
        schedule = PromotedEvent.Schedule(
            startDate = startDate,
            startTime = startTime,
            endDate = endDate,
            endTime = endTime,
            timezone = timezone,
            dateTimeRange = ZonedDateTimeRange(
                start = LocalDateOrDateTime(startDate, startTime),
                end = LocalDateOrDateTime(endDate, endTime),
                timezone = timezone,
            ),
        ),
        venueName = primaryVenue?.name,
        ticketAvailability = PromotedEvent.TicketAvailability(
            ticketsBy = ticketsBy,
            ticketsUrl = ticketsUrl,
        ),
        adsMetadata = adsMetadataDto.toAdsDomain(),
    )

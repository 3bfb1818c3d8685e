/*
 * Converts events between the API DTO, the domain Event and the Room row. Organizer, venue and
 * digital content go through their own mappers.
 */
package com.callevik.attendee.features.tickets.dto.mappers

import com.obvilio.tickets.list.models.Event
import com.obvilio.tickets.list.models.RefundPolicy
import com.callevik.attendee.features.tickets.local.dto.EventRoomDto
import com.callevik.tickets.data.list.dto.EventDto

/**
 * A null summary or image becomes "", and a null online flag becomes false. That same false value
 * is passed to the digital content mapper, so the content becomes NotOnline.
 */
fun EventDto.toDomain(): Event =
    Event(
        id = id,
        name = name.text,
        summary = this.summary ?: "",
        url = url,
        online = this.online ?: false,
        free = this.free,
        image = this.image?.original?.url ?: "",
        organizer = organizer.toDomain(),
        venue = venue.toDomain(),
        refundPolicy = refundPolicy.toDomain(),
        digitalContent = digitalContent.toDomain(this.online ?: false),
    )

fun Event.toLocal() =
    EventRoomDto(
        id = id,
        name = name,
        summary = summary,
        url = url,
        online = online,
        image = image,
        free = free,
        refundPolicy = refundPolicy.ordinal,
        digitalContent = digitalContent.toLocal(),
        organizer = organizer.toLocal(),
        venue = venue.toLocal(),
    )

fun EventRoomDto.toDomain(): Event =
    Event(
        id = id,
        name = name,
        url = url,
        summary = summary,
        online = online,
        free = free,
        image = image,
        organizer = organizer.toDomain(),
        venue = venue.toDomain(),
        refundPolicy = RefundPolicy.entries[this.refundPolicy],
        digitalContent = this.digitalContent.toDigitalContentDomain(online),
    )

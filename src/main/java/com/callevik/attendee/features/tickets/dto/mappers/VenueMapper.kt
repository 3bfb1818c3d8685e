/*
 * Converts venue data between the network DTO, the domain Venue model and the Room row. A null
 * network or Room venue becomes Venue.NoVenue, and NoVenue is stored as a null row, so having no
 * venue survives a save and load through the local database without a placeholder record.
 */
package com.callevik.attendee.features.tickets.dto.mappers

import com.obvilio.tickets.list.models.Venue
import com.callevik.attendee.features.tickets.local.dto.VenueRoomDto
import com.callevik.tickets.data.list.dto.VenueDto

fun VenueDto?.toDomain(): Venue =
    if (this != null) {
        Venue.Info(
            id = this.id.orEmpty(),
            name = this.name.orEmpty(),
            displayAddress = this.address.displayAddress.orEmpty(),
            multilineDisplayAddress = this.address.multilineDisplayAddress?.joinToString("\n").orEmpty(),
            latitude = this.address.latitude,
            longitude = this.address.longitude,
        )
    } else {
        Venue.NoVenue
    }

fun Venue.toLocal(): VenueRoomDto? =
    when (this) {
        Venue.NoVenue -> null
        is Venue.Info -> VenueRoomDto(
            id = this.id,
            name = this.name,
            displayAddress = this.displayAddress,
            multilineDisplayAddress = this.multilineDisplayAddress,
            latitude = this.latitude,
            longitude = this.longitude
        )
    }

fun VenueRoomDto?.toDomain(): Venue =
    if (this == null) {
        Venue.NoVenue
    } else {
        Venue.Info(
            id = this.id,
            name = this.name,
            displayAddress = this.displayAddress,
            multilineDisplayAddress = this.multilineDisplayAddress,
            latitude = this.latitude,
            longitude = this.longitude,
        )
    }

/*
 * Maps a nullable legacy venue to the domain Venue. A null venue gives Venue.NoVenue; otherwise
 * missing text fields become empty strings.
 */
package com.callevik.android.features.eventdetails.data.dto.mapper

import com.callevik.android.features.eventdetails.domain.model.Venue
import com.callevik.legacy.models.destination.DestinationVenue

internal fun DestinationVenue?.toDomain() =
    if (this != null) {
        // Address lines are joined with newlines, so ["1 Main St", "Town"] becomes "1 Main
        // St\nTown". A null list becomes an empty string.
        Venue.Info(
            id = id.orEmpty(),
            name = name.orEmpty(),
            shortDisplayAddress = displayAddress.orEmpty(),
            longDisplayAddress = multilineDisplayAddress?.joinToString(separator = "\n").orEmpty(),
            latitude = latitude,
            longitude = longitude,
            region = region.orEmpty(),
        )
    } else {
        Venue.NoVenue
    }

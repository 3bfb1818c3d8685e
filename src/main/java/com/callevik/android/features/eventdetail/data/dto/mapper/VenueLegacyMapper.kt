/*
 * Converts a nullable legacy destination venue into the domain Venue: null yields NoVenue, and
 * otherwise absent strings become empty and multiline address lines are joined with newlines.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.legacy.models.destination.DestinationVenue

internal fun DestinationVenue?.toDomain(): Venue {
    return if (this == null) {
        Venue.NoVenue
    } else {
        Venue.Info(
            id = id.orEmpty(),
            name = name.orEmpty(),
            address = displayAddress.orEmpty(),
            multiLineAddress = multilineDisplayAddress?.joinToString(separator = "\n").orEmpty(),
            latitude = latitude,
            longitude = longitude,
            city = region.orEmpty(),
        )
    }
}

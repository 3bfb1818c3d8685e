/*
 * Converts a nullable venue DTO into the domain Venue, reading the address fields from its nested
 * address object; null yields NoVenue.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.data.dto.DestinationVenueDto
import com.callevik.android.features.eventdetail.domain.model.Venue

internal fun DestinationVenueDto?.toDomain(): Venue {
    return if (this == null) {
        Venue.NoVenue
    } else {
        // Address lines "1 Main St" and "Leeds" become one string with a newline between them; a
        // null list becomes an empty string.
        Venue.Info(
            id = id.orEmpty(),
            name = name.orEmpty(),
            address = address.displayAddress.orEmpty(),
            multiLineAddress = address.multilineDisplayAddress?.joinToString(separator = "\n").orEmpty(),
            latitude = address.latitude,
            longitude = address.longitude,
            city = address.region.orEmpty(),
        )
    }
}

/*
 * Pulls venue fields out of an event response, defaulting missing values to empty strings and 0.0
 * coordinates. It then hands them to mapVenueToInfo, which picks the Venue variant.
 */
package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.data.api.dto.DestinationEventResponse
import com.callevik.android.features.eventdetail.domain.model.Venue

fun DestinationEventResponse.toVenue(): Venue {
    // The local copy reads the venue property once, so every null-safe access below sees the same
    // value.
    val venue = venue
    // With no venue, the id and name are both empty, so the result depends on isOnlineEvent.
    return mapVenueToInfo(
        id = venue?.id.orEmpty(),
        name = venue?.name.orEmpty(),
        city = venue?.address?.city.orEmpty(),
        country = venue?.address?.country.orEmpty(),
        displayAddress = venue?.address?.displayAddress.orEmpty(),
        multilineDisplayAddress = venue
            ?.address
            ?.multilineDisplayAddress
            ?.joinToString(separator = "\n")
            .orEmpty(),
        latitude = venue?.address?.latitude ?: 0.0,
        longitude = venue?.address?.longitude ?: 0.0,
        region = venue?.address?.region.orEmpty(),
        isOnline = isOnlineEvent,
        start = start,
    )
}

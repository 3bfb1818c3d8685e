/*
 * Chooses the Venue variant from flat fields: identity data first, then whether the event is
 * online, else to-be-announced.
 */
package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.language.core.time.DateAndTime

fun mapVenueToInfo(
    id: String,
    name: String,
    city: String,
    country: String,
    displayAddress: String = "",
    multilineDisplayAddress: String,
    latitude: Double,
    longitude: Double,
    region: String,
    isOnline: Boolean,
    start: DateAndTime,
): Venue {
    return when {
        // A venue id or name wins over isOnline, so an online event that has a named venue still
        // gives Info. For example, an empty id with the name "Hall" is enough.
        id.isNotEmpty() || name.isNotEmpty() -> {
            Venue.Info(
                id = id,
                name = name,
                displayAddress = displayAddress,
                city = city,
                country = country,
                multilineDisplayAddress = multilineDisplayAddress,
                latitude = latitude,
                longitude = longitude,
                region = region,
            )
        }

        // start is used only here; Info does not include it.
        isOnline -> Venue.Online(start = start)
        else -> Venue.ToBeAnnounced
    }
}

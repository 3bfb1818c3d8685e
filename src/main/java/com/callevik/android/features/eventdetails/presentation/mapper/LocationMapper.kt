/*
 * Builds the location section state from a domain venue. Venue info becomes a HasLocation model
 * that carries coordinates, name, address and four transport click handlers, and NoVenue becomes
 * NoLocation. Each handler hands the effect callback a factory that creates a
 * LocationTransportPressed effect with the venue's coordinates and one transport mode.
 */
package com.callevik.android.features.eventdetails.presentation.mapper

import com.callevik.android.features.eventdetails.domain.model.Venue
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetails.presentation.viewmodel.TransportMode
import com.callevik.android.features.eventdetails.presentation.views.LocationState
import com.callevik.android.features.eventdetails.presentation.views.LocationUI

/**
 * effect receives a factory rather than a built effect, so the effect is created only if the
 * callback invokes it.
 */
fun Venue.toUiModel(
    effect: (() -> EventDetailEffects) -> Unit
): LocationState.Content = when (this) {
    is Venue.Info -> LocationState.Content.HasLocation(
        LocationUI(
            lat = latitude,
            lon = longitude,
            name = name,
            shortDisplayAddress = fullDisplayString,
            onDrivingClick = { effect { EventDetailEffects.LocationTransportPressed(latitude, longitude, TransportMode.DRIVING) } },
            onTransitClick = { effect { EventDetailEffects.LocationTransportPressed(latitude, longitude, TransportMode.TRANSIT) } },
            onCyclingClick = { effect { EventDetailEffects.LocationTransportPressed(latitude, longitude, TransportMode.BICYCLING) } },
            onWalkingClick = { effect { EventDetailEffects.LocationTransportPressed(latitude, longitude, TransportMode.WALKING) } }
        )
    )
    Venue.NoVenue -> LocationState.Content.NoLocation
}

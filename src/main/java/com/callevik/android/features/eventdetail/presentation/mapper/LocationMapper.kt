/*
 * Maps a domain Venue to the state of the location section. NoVenue becomes NoLocation, while
 * Venue.Info becomes HasLocation with coordinates, name, full address and four navigation click
 * handlers. Each handler sends the effect callback a lambda that builds a LocationTransportPressed
 * effect.
 */
package com.callevik.android.features.eventdetail.presentation.mapper

import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.presentation.views.LocationState
import com.callevik.android.features.eventdetail.presentation.views.LocationUI
import com.callevik.platform.models.NavigationMode

/**
 * The when has no else branch, so each Venue subtype needs its own branch here.
 */
internal fun Venue.toUiModel(
    effect: (() -> EventDetailEffects) -> Unit,
): LocationState.Content = when (this) {
    Venue.NoVenue -> {
        LocationState.Content.NoLocation
    }
    is Venue.Info -> {
        // The four handlers differ only in NavigationMode. Each one captures this venue's latitude
        // and longitude.
        LocationState.Content.HasLocation(
            locationUI = LocationUI(
                latitude = latitude,
                longitude = longitude,
                locationName = name,
                addressString = fullDisplayString,
                onClickDrive = { effect { EventDetailEffects.LocationTransportPressed(latitude, longitude, NavigationMode.DRIVING) } },
                onClickTransport = { effect { EventDetailEffects.LocationTransportPressed(latitude, longitude, NavigationMode.TRANSIT) } },
                onClickBike = { effect { EventDetailEffects.LocationTransportPressed(latitude, longitude, NavigationMode.CYCLING) } },
                onClickWalk = { effect { EventDetailEffects.LocationTransportPressed(latitude, longitude, NavigationMode.WALKING) } },
            ),
        )
    }
}

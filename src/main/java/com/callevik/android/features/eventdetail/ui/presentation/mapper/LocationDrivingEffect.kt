/*
 * Captures a venue and, when invoked, emits LocationTransportPressed with its latitude, longitude
 * and the DRIVING mode; a venue that is not Venue.Info throws ClassCastException.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.platform.models.NavigationMode

private class LocationDrivingEffect(
    private val venue: Venue,
) : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.LocationTransportPressed(
        (venue as Venue.Info).latitude,
        (venue as Venue.Info).longitude,
        NavigationMode.DRIVING,
    )
}

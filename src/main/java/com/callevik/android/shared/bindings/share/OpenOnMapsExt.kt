/*
 * Converts legacy destination venues and ticket event venues into the platform's browsable
 * navigation venue. A null source name becomes an empty name, and coordinates are passed through
 * unchanged.
 */
package com.callevik.android.shared.bindings.share

import com.obvilio.tickets.detail.model.eventtickets.TicketEventVenue
import com.callevik.legacy.models.destination.DestinationVenue
import com.callevik.platform.models.NavigableVenue

fun DestinationVenue.toBrowsable() = NavigableVenue.Browsable(
    name = this.name ?: "",
    latitude = this.latitude,
    longitude = this.longitude,
)

fun TicketEventVenue.toBrowsable() = NavigableVenue.Browsable(
    name = this.name ?: "",
    latitude = this.latitude,
    longitude = this.longitude,
)

/*
 * Holds a listed event's identity, dates, organizer, venue, pricing, hero image, signal and
 * digital content; the helper checks report which parts are usable.
 */
package com.callevik.android.features.eventdetails.domain.models

import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.platform.models.dto.ImageResourceDto

data class EventListing(
    val id: String,
    val url: String,
    val organizationId: String?,
    val name: EventName,
    val currency: String?,
    val onlineEvent: Boolean,
    val isSeries: Boolean,
    val isSeriesParent: Boolean,
    val summary: String,
    val start: EventDate,
    val end: EventDate?,
    val hideStartDate: Boolean,
    val hideEndDate: Boolean,
    val isFree: Boolean,
    val isLocked: Boolean,
    val organizerId: String,
    val venueId: String?,
    val eventHero: ImageResourceDto?,
    val eventSignal: EventSignal,
    val locale: String,
    val digitalContent: EventDigitalContent?
) {
    /**
     * An empty local start string counts as missing.
     */
    fun hasStartDate() = start.local.isNotEmpty()
    fun hasOrganizer() = organizerId.isNotEmpty()
    /**
     * Empty URLs still count; only null content or URL fails.
     */
    fun hasContentUrl() = digitalContent?.digitalContentUrl != null
}

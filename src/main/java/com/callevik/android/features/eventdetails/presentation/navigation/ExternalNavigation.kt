/*
 * Declares the calls the event details feature uses to reach screens and apps outside itself:
 * organizer contact and profile, reporting, tags, related events, order and ticket screens, map
 * directions and two kinds of checkout. Callers pass only identifiers, URLs, flags and analytics
 * categories, and how each destination opens is left to the implementation.
 */
package com.callevik.android.features.eventdetails.presentation.navigation

import com.callevik.android.features.eventdetails.presentation.viewmodel.TransportMode
import com.callevik.legacy.common.analytics.GACategory

interface ExternalNavigation {
    fun toContactOrganizer(eventId: String, organizerId: String, gaCategory: GACategory)

    fun toOrderCompleted(id: String)

    fun toOrganizerScreen(organizerId: String, type: String)

    fun toProtectedEvent(id: String, url: String)

    fun toRelatedEvent(eventId: String)

    fun toReportEvent(eventId: String, gaCategory: GACategory)

    fun toSearchTag(tag: String)

    fun toSummaryScreen(eventId: String)

    fun toTicketsScreen()

    fun toLocationDirections(latitude: Double, longitude: Double, transport: TransportMode)

    fun toEmbeddedCheckout(
        eventDestinationId: String,
        isOnlineEvent: Boolean,
        isFree: Boolean,
        ticketsUrl: String,
        affiliateCode: String,
        utmExperiment: String,
        promoCode: String?,
    )

    fun toExternalCheckout(url: String)
}

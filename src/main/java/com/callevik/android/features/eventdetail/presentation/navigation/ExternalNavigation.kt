/*
 * Declares the requests the event detail presentation code makes to reach destinations outside
 * this module. Callers use only these signatures, and each implementation carries them out.
 */
package com.callevik.android.features.eventdetail.presentation.navigation

import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.platform.models.NavigationMode

/**
 * Bridge to screens and activities that are defined outside this module.
 */
internal interface ExternalNavigation {
    /**
     * The id may be null, but the URL is always required.
     */
    fun toProtectedEvent(
        id: String?,
        url: String,
    )

    fun toDigitalContent(
        title: String?,
        url: String,
    )

    fun toReportEvent(
        eventId: String,
        analyticsCategory: AnalyticsCategory,
    )

    fun toContactOrganizer(
        eventId: String,
        organizerId: String,
        analyticsCategory: AnalyticsCategory,
    )

    fun toOrderCompleted(id: String?)

    /**
     * The transport is nullable, so a call may leave the travel mode unset.
     */
    fun toLocationDirections(
        latitude: Double,
        longitude: Double,
        transport: NavigationMode?,
    )

    fun toTicketsScreen()

    fun toOrganizerScreen(
        organizerId: String,
        type: String,
    )

    fun toSummaryScreen(eventId: String)

    fun toSearchTag(tag: String)

    /**
     * Unlike toExternalCheckout, which takes only a URL, this also carries an analytics label, UTM
     * pairs and a promo code.
     */
    fun toEmbeddedCheckout(
        eventDestinationId: String,
        label: AnalyticsLabel,
        ticketsUrl: String,
        utms: Map<String, String>,
        promoCode: String,
    )

    fun toExternalCheckout(url: String)

    fun toRelatedEvent(eventId: String)
}

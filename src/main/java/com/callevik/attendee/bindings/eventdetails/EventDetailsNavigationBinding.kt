/*
 * Implements the event-details feature's outbound navigation. Each method either builds an app
 * screen through that fragment's screenBuilder and opens it with the held Context, or opens a URL
 * in a Chrome Custom Tab.
 */
package com.callevik.attendee.bindings.eventdetails

import android.content.Context

import com.callevik.android.features.eventdetails.presentation.SummaryFragment
import com.callevik.android.features.eventdetails.presentation.navigation.ExternalNavigation
import com.callevik.android.features.eventdetails.presentation.viewmodel.TransportMode
import com.callevik.attendee.checkout.InnerEmbeddedCheckoutPageViewFragment.EmbeddedCheckoutPageViewFragment
import com.callevik.attendee.organizer.InnerContactOrganizerFragment.ContactOrganizerFragment
import com.callevik.attendee.report.ReportFragment
import com.callevik.common.analytics.GACategory
import com.callevik.shared.utilities.openUrlInChromeCustomTab

class EventDetailsNavigationBinding(private val context: Context) : ExternalNavigation {

    override fun toEmbeddedCheckout(
        eventDestinationId: String,
        isOnlineEvent: Boolean,
        isFree: Boolean,
        ticketsUrl: String,
        affiliateCode: String,
    ) {
        // Arguments follow screenBuilder's parameter order, and the trailing empty map adds no
        // extra entries.
        EmbeddedCheckoutPageViewFragment.screenBuilder(
            eventDestinationId,
            isOnlineEvent,
            isFree,
            ticketsUrl,
            affiliateCode,
            emptyMap()
        ).open(context)
    }

    override fun toExternalCheckout(url: String) {
        openUrlInChromeCustomTab(context, url, false)
    }

    override fun toReportEvent(eventId: String, gaCategory: GACategory) {
        ReportFragment.screenBuilder(eventId, gaCategory).open(context)
    }

    override fun toSummaryScreen(eventId: String) {
        SummaryFragment.screenBuilder(eventId).open(context)
    }

    override fun toContactOrganizer(
        eventId: String,
        organizerId: String,
        gaCategory: GACategory
    ) {
        // gaCategory moves to the first position here, unlike the order of this method's own
        // parameters.
        ContactOrganizerFragment.screenBuilder(gaCategory, eventId, organizerId).open(context)
    }

    override fun toLocationDirections(
        latitude: Double,
        longitude: Double,
        transport: TransportMode
    ) {
        // The lowercased enum name becomes the travelmode value, so a constant named WALKING would
        // send walking, and constant names must match values Maps accepts.
        val mode = transport.name.lowercase()
        // Only a destination is given, for example 51.5 and -0.12 yield destination=51.5,-0.12,
        // with no origin parameter.
        openUrlInChromeCustomTab(
            context,
            "https://www.google.com/maps/dir/?api=1&destination=$latitude,$longitude&travelmode=$mode",
            false
        )
    }
}

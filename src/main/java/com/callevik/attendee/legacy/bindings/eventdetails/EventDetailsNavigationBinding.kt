/*
 * Carries out the event-details feature's outward navigation by turning each request into another
 * feature's screen builder or a Chrome custom tab, all opened with the Context given at
 * construction. Most screens are pushed with open(context), but order confirmation uses
 * replace(context). External checkout, protected events and map directions open as custom tabs
 * with isMainView false. The companion holds the map route URL prefix and the query key for promo
 * codes.
 */
package com.callevik.attendee.legacy.bindings.eventdetails

import android.content.Context
import com.callevik.android.features.abouthisevent.ui.presentation.InnerSummaryFragment
import com.callevik.android.features.eventdetails.presentation.InnerEventDetailsFragment
import com.callevik.android.features.eventdetails.presentation.navigation.ExternalNavigation
import com.callevik.android.features.eventdetails.presentation.viewmodel.TransportMode
import com.callevik.attendee.legacy.checkout.InnerEmbeddedCheckoutPageViewFragment
import com.callevik.attendee.legacy.common.utilities.AffiliateCode
import com.callevik.attendee.legacy.orderconfirmation.InnerOrderConfirmationFragment
import com.callevik.attendee.legacy.organizer.InnerContactOrganizerFragment
import com.callevik.attendee.legacy.organizer.InnerOrganizerProfileFragment
import com.callevik.attendee.legacy.report.ReportFragment
import com.callevik.attendee.legacy.search.SearchFragmentFactory
import com.callevik.attendee.legacy.ticket.TicketsFragment
import com.callevik.legacy.common.analytics.GACategory
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.shared.utilities.openUrlInChromeCustomTab

class EventDetailsNavigationBinding(private val context: Context) : ExternalNavigation {
    override fun toReportEvent(eventId: String, gaCategory: GACategory) {
        ReportFragment.screenBuilder(
            eventId,
            gaCategory
        ).open(context)
    }

    override fun toTicketsScreen() {
        TicketsFragment.screenBuilder().open(context)
    }

    override fun toSummaryScreen(eventId: String) {
        InnerSummaryFragment.SummaryFragment.screenBuilder(
            eventId
        ).open(context)
    }

    override fun toContactOrganizer(
        eventId: String,
        organizerId: String,
        gaCategory: GACategory
    ) {
        InnerContactOrganizerFragment.ContactOrganizerFragment.screenBuilder(
            gaCategory,
            eventId,
            organizerId
        )
            .open(context)
    }

    override fun toOrganizerScreen(
        organizerId: String,
        type: String
    ) {
        InnerOrganizerProfileFragment.OrganizerProfileFragment.screenBuilder(
            organizerId,
            type
        )
            .open(context)
    }

    override fun toExternalCheckout(url: String) {
        openUrlInChromeCustomTab(context, url = url, isMainView = false)
    }

    override fun toProtectedEvent(
        id: String,
        url: String
    ) {
        openUrlInChromeCustomTab(context, url = url, isMainView = false)
    }

    override fun toRelatedEvent(eventId: String) {
        // Prefers the EVENT_LISTING serialized name and falls back to DEFAULT. DEFAULT must have
        // one, or the !! throws.
        val affiliateCode = getSerializedName(AffiliateCode.EVENT_LISTING)
            ?: getSerializedName(AffiliateCode.DEFAULT)!!

        InnerEventDetailsFragment.EventDetailsFragment.screenBuilder(eventId, affiliateCode).open(context)
    }

    override fun toSearchTag(tag: String) {
        // Starts from the locally saved search settings and replaces only the keyword, so any
        // other stored filters are kept for the tag search.
        val searchParameters = SearchParameters.fromLocalSettings(context).copy(searchKeyword = tag)
        SearchFragmentFactory.screenBuilder(searchParameters).open(context)
    }

    override fun toOrderCompleted(id: String) {
        // Uses replace rather than open, so the confirmation takes the current screen's place
        // instead of stacking on top of it.
        InnerOrderConfirmationFragment.OrderConfirmationFragment.screenBuilder(orderId = id, false)
            .replace(context)
    }

    override fun toEmbeddedCheckout(
        eventDestinationId: String,
        isOnlineEvent: Boolean,
        isFree: Boolean,
        ticketsUrl: String,
        affiliateCode: String,
        utmExperiment: String,
        promoCode: String?
    ) {
        // A promo code becomes a single-entry query map, for example "SAVE10" gives
        // {promo_code=SAVE10}. A null code gives an empty map.
        InnerEmbeddedCheckoutPageViewFragment.EmbeddedCheckoutPageViewFragment.screenBuilder(
            eventDestinationId,
            queryParams = promoCode?.let { mapOf(PROMO_CODE_KEY to it) } ?: emptyMap(),
            isOnlineEvent,
            isFree,
            ticketsUrl,
            affiliateCode,
            utmExperiment
        )
            .open(context)
    }

    override fun toLocationDirections(
        latitude: Double,
        longitude: Double,
        transport: TransportMode
    ) {
        // Builds the route URL from the prefix and the coordinates, then the lowercased enum name.
        // For example, latitude 40.0 and longitude -3.5 give
        // "...destination=40.0,-3.5&travelmode=" followed by the constant's name in lowercase.
        openUrlInChromeCustomTab(
            context,
            "$GOOGLE_MAPS_ROUTE_URL$latitude,$longitude&travelmode=${transport.name.lowercase()}",
            isMainView = false
        )
    }

    private companion object {
        /**
         * Route URL prefix; the destination coordinates are appended directly after
         * "destination=".
         */
        private const val GOOGLE_MAPS_ROUTE_URL =
            "https://www.google.com/maps/dir/?api=1&destination="
        private const val PROMO_CODE_KEY = "promo_code"
    }
}

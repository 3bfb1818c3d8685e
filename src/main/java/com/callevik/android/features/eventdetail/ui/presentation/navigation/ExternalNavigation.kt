/*
 * Declares the destinations the event detail screen can reach outside its own feature. These
 * include login, checkout, reporting, contacting organizers, lineup and artist screens, social
 * graph flows, related events and map directions. Implementations do the navigating, and callers
 * pass only the identifiers and analytics context each destination takes.
 */
package com.callevik.android.features.eventdetail.ui.presentation.navigation

import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.features.eventdetail.domain.model.Kind
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationParams
import com.callevik.features.ads.domain_models.PromotedSearchParams
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.platform.models.NavigationMode
import com.callevik.shared.utilities.ScreenBuilder

interface ExternalNavigation {
    fun toLogin(forceSocialOnboarding: Boolean, enableOnboardingAfterLogin: Boolean)
    fun toExternalCheckout(url: String)
    /**
     * The only method here that returns a value: it hands the caller a `ScreenBuilder`. Checkout
     * receives the tracking maps, promo code, promoted search data and order confirmation
     * parameters.
     */
    fun toEmbeddedCheckout(
        eventDestinationId: String,
        label: AnalyticsLabel,
        ticketsUrl: String,
        utms: Map<String, String>,
        deeplinkParams: Map<String, String>,
        promoCode: String,
        promotedSearchParams: PromotedSearchParams,
        confirmationParams: OrderConfirmationParams
    ): ScreenBuilder
    /**
     * `eventId` is the only nullable parameter in this interface, so callers may pass no id when
     * reporting an event.
     */
    fun toReportEvent(
        eventId: String?,
        eventName: String,
        eventUrl: String,
        eventCountry: String,
        analyticsCategory: AnalyticsCategory
    )
    fun toContactOrganizer(eventId: String, organizerId: String, analyticsCategory: AnalyticsCategory)
    fun toOrganizerScreen(organizerId: String, type: String)
    /**
     * `status` is the bookmark state to record for the given event.
     */
    fun updateBookmarksActivity(event: BookmarkModel.Event, status: Boolean)
    fun toLineupListScreen(eventId: String, performers: List<PerformerUi>, kind: Kind)
    fun toArtistDetailScreen(eventId: String, performer: PerformerUi)
    fun toSocialGraphOnboarding()
    fun toSocialGraphRegistration()
    fun toSocialGraphHowItWorks()
    fun toSimilarEvents()
    fun toProtectedEvent(id: String, url: String)
    fun toRelatedEvent(eventId: String)
    /**
     * The destination is given as raw coordinates together with the chosen transport mode.
     */
    fun toLocationDirections(latitude: Double, longitude: Double, transport: NavigationMode)
    fun toFindFriends()

}

/*
 * Carries out the event detail screen's requests to leave it. Most overrides build a screen
 * builder for the target fragment and open it with the stored context; others hand a URL to a
 * Chrome custom tab, coordinates to the map opener, or control to a sign-in action. The context
 * must be the one the screen lives in, because screen opening, the bookmark callback and sign-in
 * navigation all run through it.
 */
package com.callevik.attendee.legacy.bindings.eventdetails

import android.content.Context
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.android.features.artist.ui.detail.ArtistDetailFragment
import com.callevik.android.features.artist.ui.list.LineupListFragment
import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.features.eventdetail.domain.model.Kind
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailFragment
import com.callevik.android.features.eventdetail.ui.presentation.navigation.ExternalNavigation
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationParams
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.shared.presentation.share.OpenOnMaps
import com.callevik.attendee.foundation.deeplink.action.signin.OpenSignin
import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.attendee.legacy.checkout.CheckoutUrlFactory
import com.callevik.attendee.legacy.checkout.InnerEmbeddedCheckoutPageViewFragment
import com.callevik.attendee.legacy.organizer.InnerContactOrganizerFragment
import com.callevik.attendee.legacy.report.ReportEventWebViewFragment
import com.callevik.attendee.legacy.report.ReportFragment
import com.callevik.attendee.legacy.report.featureflag.IsWebViewRteEnabled
import com.callevik.attendee.rebranding.organizer.OrganizerProfileNavigationBuilder
import com.callevik.attendee.rebranding.socialgraph.ui.SocialGraphReactFragment
import com.callevik.attendee.rebranding.tickets.ui.MyTicketsNavigationBuilder
import com.callevik.features.ads.domain_models.PromotedSearchParams
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.platform.models.NavigableVenue
import com.callevik.platform.models.NavigationMode
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import com.callevik.shared.utilities.ScreenBuilder

internal class EventDetailNavigationBinding(
  private val context: Context,
  private val urlFactory: CheckoutUrlFactory,
  private val openOnMaps: OpenOnMaps,
  private val openTickets: MyTicketsNavigationBuilder,
  private val openOrganizerProfile: OrganizerProfileNavigationBuilder,
  private val develytics: Develytics,
  private val openSignin: OpenSignin,
  private val isWebViewRteEnabled: IsWebViewRteEnabled,
) : ExternalNavigation {
  /**
   * Builds the checkout screen but does not open it, around the URL that urlFactory makes from
   * ticketsUrl and the merged parameters. Map plus lets later maps replace earlier keys, so
   * deeplinkParams beat utms, and utms beat promo_code. For example, utms {utm_source=a} with
   * deeplinkParams {utm_source=b} give utm_source=b, and when nullIfNullOrEmpty yields null no
   * promo_code entry is added.
   */
  override fun toEmbeddedCheckout(
    eventDestinationId: String,
    label: AnalyticsLabel,
    ticketsUrl: String,
    utms: Map<String, String>,
    deeplinkParams: Map<String, String>,
    promoCode: String,
    promotedSearchParams: PromotedSearchParams,
    confirmationParams: OrderConfirmationParams,
  ) =
    InnerEmbeddedCheckoutPageViewFragment
      .EmbeddedCheckoutPageViewFragment.screenBuilder(
        eventDestinationId,
        label,
        urlFactory.create(
          ticketsUrl,
          (
            promoCode.nullIfNullOrEmpty()?.let { mapOf("promo_code" to it) }
              ?: emptyMap()
            ) + utms + deeplinkParams,
        ),
        promotedSearchParams = promotedSearchParams,
        confirmationParams = confirmationParams,
      )

  /**
   * Opens the URL outside the app's own screens, in a Chrome custom tab started from this context.
   */
  override fun toExternalCheckout(url: String) {
    context.openUrlInChromeCustomTab(url, false)
  }

  override fun toReportEvent(
    eventId: String?,
    eventName: String,
    eventUrl: String,
    eventCountry: String,
    analyticsCategory: AnalyticsCategory,
  ) {
    // The flag is read on each call, so a change applies to the next report without rebuilding
    // this binding. The web view variant also receives the name, URL and country, while the other
    // receives only the id and category.
    val screenBuilderNew = if (isWebViewRteEnabled()) {
      // In both branches a null eventId becomes an empty string.
      ReportEventWebViewFragment.screenBuilder(eventId.orEmpty(), eventName, eventUrl, eventCountry, analyticsCategory)
    } else {
      ReportFragment.screenBuilder(eventId.orEmpty(), analyticsCategory)
    }
    screenBuilderNew.open(context)
  }

  override fun toLineupListScreen(
    eventId: String,
    performers: List<PerformerUi>,
    kind: Kind,
  ) {
    // Kind is passed by its enum name, so renaming a Kind constant changes the string the lineup
    // screen receives.
    LineupListFragment.screenBuilder(
      eventId = eventId,
      performers = performers,
      kind = kind.name,
    ).open(context)
  }

  override fun toArtistDetailScreen(eventId: String, performer: PerformerUi) {
    ArtistDetailFragment.screenBuilder(eventId, performer = performer).open(context)
  }

  override fun toContactOrganizer(
    eventId: String,
    organizerId: String,
    analyticsCategory: AnalyticsCategory,
  ) {
    InnerContactOrganizerFragment.ContactOrganizerFragment.screenBuilder(
      category = analyticsCategory,
      event = eventId,
      profile = organizerId,
    ).open(context)
  }

  override fun toOrganizerScreen(organizerId: String, type: String) {
    openOrganizerProfile(organizerId).open(context)
  }

  override fun toLocationDirections(
    latitude: Double,
    longitude: Double,
    transport: NavigationMode,
  ) {
    // Hands the coordinates and transport mode to openOnMaps as a navigable venue; this path does
    // not use the context.
    openOnMaps.navigate(NavigableVenue.Navigable(latitude, longitude, transport))
  }

  override fun toProtectedEvent(id: String, url: String) {
    context.openUrlInChromeCustomTab(url, false)
  }

  override fun toRelatedEvent(eventId: String) {
    EventDetailFragment.screenBuilder(eventId).open(context)
  }

  override fun toSimilarEvents() {
  }

  /**
   * The onboarding, introduction, registration and suggestions screens each come from their own
   * SocialGraphReactFragment factory.
   */
  override fun toSocialGraphOnboarding() {
    SocialGraphReactFragment.onboarding().open(context)
  }

  override fun toSocialGraphHowItWorks() {
    SocialGraphReactFragment.introduction().open(context)
  }

  override fun updateBookmarksActivity(
    event: BookmarkModel.Event,
    status: Boolean,
  ) {
    // Bookmarking goes through MainActivity's onBookmarkTapped, always with the LISTING category.
    // The safe cast yields null when the context is any other kind of context.
    val thisActivity = context as? InnerMainActivity.MainActivity
    if (thisActivity != null) {
      thisActivity.onBookmarkTapped(
        event,
        AnalyticsCategory.LISTING,
        saved = status,
      )
    } else {
      // Instead of failing, a mismatched context is reported as an unknown Listings error. Its
      // name includes the context's string form, and its info gives the event id and the requested
      // status.
      develytics.trackError(
        Error.Unknown(
          name = "$context can't handle onBookmarkTapped",
          feature = Feature.Listings,
          info = "Bookmarking ${event.id} failed to status $status",
        )
      )
    }
  }

  override fun toLogin(forceSocialOnboarding: Boolean, enableOnboardingAfterLogin: Boolean) {
    // Expects openSignin to return a DeepLinkAction.CustomNavigation for these two flags; that
    // action's navigation then runs with this context.
    val deeplinkAction = openSignin(
      forceSocialOnboarding,
      enableOnboardingAfterLogin
    ) as DeepLinkAction.CustomNavigation
    deeplinkAction.navigation(context)
  }

  override fun toSocialGraphRegistration() {
    SocialGraphReactFragment.registration().open(context)
  }

  override fun toFindFriends() {
    SocialGraphReactFragment.loadSuggestions().open(context)
  }
}

/*
 * Turns event detail navigation effects into calls on ExternalNavigation, bookmark updates, event
 * sharing and affiliate-code changes. Dagger builds the handler through its assisted Factory,
 * which supplies the per-screen event id, UTM map and analytics category, and injects the other
 * collaborators. Each call to handle receives the hosting Fragment. The fragment supplies the
 * activity for back presses and protected events, and its lifecycleScope runs the coroutines that
 * update bookmarks. Effects that no branch matches fall through to the empty else and are ignored.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.callevik.android.features.eventdetail.di.EventDetailBookmarkCategory
import com.callevik.android.features.eventdetail.di.EventDetailEventBookmarks
import com.callevik.android.features.eventdetail.di.EventDetailOrganizerBookmarks
import com.callevik.android.features.eventdetail.domain.analytics.affiliateCodeEventListing
import com.callevik.android.features.eventdetail.domain.di.ShareEvent
import com.callevik.android.features.eventdetail.domain.model.CheckoutFlow
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.presentation.FollowableOrganizer
import com.callevik.android.features.eventdetail.presentation.LikeableEvent
import com.callevik.android.features.eventdetail.presentation.navigation.ExternalNavigation
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.network.utilities.transport.addQueryParamsToUrl
import com.callevik.platform.affiliatecode.domain.usecase.ClearAffiliateCode
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.extensions.extractUriParams

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Handles the event based [com.callevik.android.shared.presentation.Effect]s to navigate user to the correct destination screen
 */
class NavigationEffectHandler @AssistedInject constructor(
    private val externalNavigation: ExternalNavigation,
    private val eventBookmarks: EventDetailEventBookmarks,
    private val organizerBookmarks: EventDetailOrganizerBookmarks,
    private val shareEvent: ShareEvent,
    private val setAffiliateCode: SetAffiliateCode,
    private val clearAffiliateCode: ClearAffiliateCode,
    @Assisted("eventId") private val eventId: String,
    @Assisted("utms") private val utms: Map<String, String> = emptyMap(),
    @Assisted private val analyticsCategory: AnalyticsCategory
) {

    /**
     * Branches that call requireActivity throw IllegalStateException if the fragment is not
     * attached to an activity when the effect arrives.
     */
    fun handle(fragment: Fragment, effect: EventDetailNavigationEffects) {
        when (effect) {
            // Goes through the OnBackPressedDispatcher so that any registered callbacks run before
            // the default back behaviour.
            EventDetailEffects.BackPressed ->
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            is EventDetailEffects.ReadMorePressed ->
                if (!effect.secondExperimentEnabled) {
                    // With the second experiment enabled, read-more triggers no navigation here.
                    externalNavigation.toSummaryScreen(eventId)
                }

            is EventDetailEffects.PurchaseTicketsPressed -> when (effect.checkoutFlow) {
                // Embedded checkout uses the effect's destination id rather than the handler's
                // eventId, plus the UTMs supplied at creation.
                CheckoutFlow.WIDGET -> externalNavigation.toEmbeddedCheckout(
                    eventId = effect.eventDestinationId,
                    label = effect.label,
                    ticketUrl = effect.ticketsUrl,
                    utms = utms,
                    promoCode = effect.promoCode
                )

                else -> {
                    // Any checkout flow other than WIDGET opens the tickets URL externally, and
                    // only that URL is passed on.
                    externalNavigation.toExternalCheckout(effect.ticketsUrl)
                }
            }

            is EventDetailEffects.OpenReportEventView -> externalNavigation.toReportEvent(
                eventId = eventId,
                category = analyticsCategory
            )

            is EventDetailEffects.MyTicketsPressed -> externalNavigation.toTicketsScreen()
            is EventDetailEffects.LikePressed ->
                navigateToLikeEvent(fragment.lifecycleScope, effect.event)
            is EventDetailEffects.FollowPressed ->
                navigateToFollowOrganizer(fragment.lifecycleScope, effect.user)
            is EventDetailEffects.OnOrganizerPressed -> navigateToOrganizer(
                organizerId = effect.organizerId,
                type = effect.type
            )
            is EventDetailEffects.OpenContactOrganizerView -> externalNavigation.toContactOrganizer(
                eventId = eventId,
                organizerId = effect.organizerId,
                category = analyticsCategory
            )
            is EventDetailEffects.LocationTransportPressed -> externalNavigation.toLocationDirections(
                latitude = effect.latitude,
                longitude = effect.longitude,
                transport = effect.transport
            )
            is EventDetailEffects.OnMoreLikeThisEventClicked -> {
                // Records the event-listing affiliate code before opening the related event. It is
                // cleared again when a ticket-selector order completes.
                setAffiliateCode(code = affiliateCodeEventListing)
                externalNavigation.toRelatedEvent(relatedEventUrl = effect.eventId)
            }
            is EventDetailEffects.OnProtectedEventOpened -> {
                // The cast throws ClassCastException if the host activity is not a
                // SimpleWrapperActivity. goBack runs before the protected event is opened.
                val activity = fragment.requireActivity() as SimpleWrapperActivity
                activity.goBack()

                // The protected-event URL gets the URI parameters extracted from the fragment's
                // arguments appended as query parameters.
                externalNavigation.toProtectedEvent(
                    eventId = eventId,
                    url = effect.url.addQueryParamsToUrl(
                        params = fragment.arguments.extractUriParams()
                    )
                )
            }
            is EventDetailEffects.TagClicked -> externalNavigation.toSearchTag(tag = effect.tag)
            is EventDetailEffects.OpenShareSheet -> shareEvent(shareableEvent = effect.shareableEvent)
            is EventDetailEffects.OnTicketSelectorOrderCompleted -> {
                // The affiliate code is cleared before the order-completed screen opens.
                clearAffiliateCode()
                navigateToOrderComplete(id = effect.id)
            }
            is EventDetailEffects.OnOnlineEventClicked -> navigateToDigitalUrlInfo(
                effect.title,
                effect.url
            )
            else -> {}
        }
    }

    private fun navigateToDigitalUrlInfo(title: String, digitalUrl: String) {
        externalNavigation.toDigitalContent(title = title, digitalUrl = digitalUrl)
    }

    private fun navigateToOrderComplete(id: String) {
        externalNavigation.toOrderCompleted(id = id)
    }

    /**
     * Passes the organizer type's value to navigation rather than the type itself.
     */
    private fun navigateToOrganizer(organizerId: String, type: Organizer.Type) {
        externalNavigation.toOrganizerScreen(
            organizerId = organizerId,
            type = type.value
        )
    }

    /**
     * launchWhenCreated suspends the block until the lifecycle reaches at least CREATED and
     * cancels it when the lifecycle is destroyed. The returned Job is discarded by handle. The
     * bookmark flag is inverted, so an organizer already bookmarked (true) is sent as false, which
     * unfollows it.
     */
    private fun navigateToFollowOrganizer(lifecycleScope: LifecycleCoroutineScope, user: FollowableOrganizer) =
        lifecycleScope.launchWhenCreated {
            organizerBookmarks.updateOrganizerToBookmarks(
                profileId = user.profileId,
                organizerName = user.name,
                category = user.category,
                isBookmarked = !user.bookmark
            )
        }

    /**
     * Toggles the event bookmark the same way, sending !event.bookmark, with the category always
     * set to Event.Listing.
     */
    private fun navigateToLikeEvent(lifecycleScope: LifecycleCoroutineScope, event: LikeableEvent) =
        lifecycleScope.launchWhenCreated {
            eventBookmarks.updateEventToBookmarks(
                eventId = event.eventId,
                eventName = event.name,
                category = EventDetailBookmarkCategory.Event.Listing,
                isBookmarked = !event.bookmark
            )
        }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("eventId") eventId: String,
            @Assisted("utms") utms: Map<String, String> = emptyMap(),
            @Assisted analyticsCategory: AnalyticsCategory
        ): NavigationEffectHandler
    }
}

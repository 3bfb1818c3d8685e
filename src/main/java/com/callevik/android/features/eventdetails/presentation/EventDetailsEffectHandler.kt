/*
 * Turns the one-shot effects of the event detail screen into side effects: analytics tracking,
 * navigation through ExternalNavigation, bookmark updates, sharing and telemetry. Instances come
 * from the assisted Factory, where the caller supplies the screen's eventId, affiliate code, UTM
 * experiment and GA category, and Dagger injects the collaborators. The fragment calls handle for
 * each effect it receives, and handle dispatches on the effect type. Bookmark toggles are launched
 * as coroutines in the fragment's lifecycleScope, so handle returns before they complete.
 */
package com.callevik.android.features.eventdetails.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.callevik.android.feature.bookmarks.domain.model.BookmarkCategory
import com.callevik.android.feature.bookmarks.domain.usecase.EventBookmarks
import com.callevik.android.feature.bookmarks.domain.usecase.OrganizerBookmarks
import com.callevik.android.features.eventdetails.analytics.EventDetailAnalytics
import com.callevik.android.features.eventdetails.di.ShareEvent
import com.callevik.android.features.eventdetails.domain.model.CheckoutFlow
import com.callevik.android.features.eventdetails.domain.model.Organizer
import com.callevik.android.features.eventdetails.performance.Telemetry
import com.callevik.android.features.eventdetails.presentation.navigation.ExternalNavigation
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEffects
import com.callevik.legacy.common.analytics.GACategory
import com.callevik.legacy.network.utilities.transport.addQueryParamsToUrl
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.extensions.extractUriParams

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * These keys name the three assisted String parameters. Because eventId, affiliateCode and
 * utmExperiment share one type, Dagger needs distinct identifiers to match them, and the Factory
 * must use the same keys.
 */
private const val UTM_EXPERIMENT: String = "utmExperiment"

private const val AFFILIATE_CODE: String = "affiliateCode"

private const val EVENT_ID: String = "eventId"

class EventDetailsEffectHandler @AssistedInject constructor(
    private val analytics: EventDetailAnalytics,
    private val telemetry: Telemetry,
    private val externalNavigation: ExternalNavigation,
    private val eventBookmarks: EventBookmarks,
    private val organizerBookmarks: OrganizerBookmarks,
    private val shareEvent: ShareEvent,
    @Assisted(EVENT_ID) private val eventId: String,
    @Assisted(AFFILIATE_CODE) private val affiliateCode: String,
    @Assisted(UTM_EXPERIMENT) private val utmExperiment: String,
    @Assisted private val gaCategory: GACategory
) {

    /**
     * affiliateCode and utmExperiment have default values, so callers may pass only eventId and
     * gaCategory. gaCategory needs no key because it is the only assisted GACategory.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted(EVENT_ID) eventId: String,
            @Assisted(AFFILIATE_CODE) affiliateCode: String = "",
            @Assisted(UTM_EXPERIMENT) utmExperiment: String = "",
            gaCategory: GACategory
        ): EventDetailsEffectHandler
    }

    /**
     * The fragment supplies the activity, lifecycleScope and arguments used by some branches. Most
     * branches report the handler's own eventId. Checkout start, like and unlike tracking, and
     * related-event navigation take their ids from the effect instead.
     */
    fun handle(fragment: Fragment, effect: EventDetailEffects) {
        when (effect) {
            // Every back press records both a click-back event and a swipe-back event before the
            // dispatcher handles it. requireActivity throws if the fragment is not attached.
            EventDetailEffects.BackPressed -> {
                analytics.trackClickBackEvent(eventId)
                analytics.trackSwipeBackEvent(eventId)
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            EventDetailEffects.ReadMorePressed -> {
                externalNavigation.toSummaryScreen(eventId)
            }
            is EventDetailEffects.PurchaseTicketsPressed -> {
                analytics.trackCheckoutStart(effect.eventId, effect.ticketsBy)
                // Only the WIDGET flow opens the embedded checkout, which carries the affiliate
                // code, the UTM experiment and the promo code. Every other flow opens ticketsUrl
                // externally and receives none of those values.
                when (effect.checkoutFlow) {
                    CheckoutFlow.WIDGET -> externalNavigation.toEmbeddedCheckout(
                        eventDestinationId = effect.eventDestinationId,
                        isOnlineEvent = effect.isOnlineEvent,
                        isFree = effect.isFree,
                        ticketsUrl = effect.ticketsUrl,
                        affiliateCode = affiliateCode,
                        utmExperiment = utmExperiment,
                        promoCode = effect.promoCode
                    )
                    else -> externalNavigation.toExternalCheckout(effect.ticketsUrl)
                }
            }
            is EventDetailEffects.OpenReportEventView -> {
                externalNavigation.toReportEvent(
                    eventId = eventId,
                    gaCategory = gaCategory
                )
            }
            is EventDetailEffects.MyTicketsPressed -> {
                externalNavigation.toTicketsScreen()
            }
            is EventDetailEffects.SessionSelected -> {
                analytics.trackRepeatingDateSelect(eventId)
            }
            is EventDetailEffects.LikePressed -> {
                analytics.trackLikeEventAttempt(eventId)
                // The bookmark update runs asynchronously. The attempt is tracked here, while the
                // final like or unlike is tracked through the separate TrackLike and TrackDislike
                // effects.
                navigateToLikeEvent(fragment.lifecycleScope, effect.event)
            }
            is EventDetailEffects.FollowPressed -> {
                analytics.trackFollowOrganizerAttempt(eventId)
                navigateToFollowOrganizer(fragment.lifecycleScope, effect.user)
            }
            is EventDetailEffects.OnOrganizerPressed -> {
                navigateToOrganizer(organizerId = effect.organizerId, type = effect.type)
            }
            is EventDetailEffects.OpenContactOrganizerView -> {
                analytics.trackContactOrganizerAttempt(eventId)
                externalNavigation.toContactOrganizer(
                    eventId = eventId,
                    organizerId = effect.organizerId,
                    gaCategory = gaCategory
                )
            }
            is EventDetailEffects.LocationTransportPressed -> {
                externalNavigation.toLocationDirections(
                    latitude = effect.latitude,
                    longitude = effect.longitude,
                    transport = effect.transport
                )
            }
            is EventDetailEffects.OnMoreLikeThisEventClicked -> {
                externalNavigation.toRelatedEvent(effect.eventId)
            }
            is EventDetailEffects.OnProtectedEventOpened -> {
                // The cast requires the host activity to be a SimpleWrapperActivity; any other
                // host fails with ClassCastException. goBack is called before the protected event
                // is opened.
                val activity: FragmentActivity = fragment.requireActivity()
                (activity as SimpleWrapperActivity).goBack()
                analytics.trackOpenProtectedEvent(eventId)
                // The URI parameters extracted from the fragment's arguments are appended as query
                // parameters to the effect's url. This passes them on to the protected event
                // screen.
                externalNavigation.toProtectedEvent(eventId, addQueryParamsToUrl(effect.url, fragment.arguments.extractUriParams()))
            }
            is EventDetailEffects.TagClicked -> {
                analytics.trackTagClicked(eventId)
                externalNavigation.toSearchTag(effect.tag)
            }
            is EventDetailEffects.TrackScreen -> {
                // A single TrackScreen effect sends three analytics calls for the same loaded
                // event: screen view, content loaded and hero carousel images.
                analytics.trackScreen(effect.event)
                analytics.trackContentLoadedEvent(effect.event)
                analytics.trackHeroCarouselReceivedImages(effect.event)
            }
            is EventDetailEffects.TrackDislike -> analytics.trackUnlikeEvent(effect.eventId)
            is EventDetailEffects.TrackLike -> analytics.trackLikeEvent(effect.eventId)
            is EventDetailEffects.TrackFollow -> analytics.trackFollowOrganizer(effect.organizedId)
            is EventDetailEffects.TrackUnfollow -> analytics.trackUnfollowOrganizer(effect.organizedId)
            is EventDetailEffects.OpenShareSheet -> {
                analytics.trackSharedEvent(eventId)
                shareEvent.invoke(effect.shareableEvent)
            }
            is EventDetailEffects.StartTelemetry -> telemetry.start(effect.trace)
            is EventDetailEffects.EndTelemetry -> {
                // The metric is added to the trace before the trace is stopped. The trace is
                // expected to have been started earlier by a StartTelemetry effect.
                telemetry.incrementBy(effect.trace, effect.metric)
                telemetry.stop(effect.trace)
            }
            is EventDetailEffects.OnTicketSelectorOrderCompleted -> navigateToOrderComplete(
                id = effect.id
            )
        }
    }

    private fun navigateToOrderComplete(id: String) {
        externalNavigation.toOrderCompleted(id = id)
    }

    private fun navigateToOrganizer(organizerId: String, type: Organizer.Type) {
        // The organizer type is converted to its value before it is passed to navigation.
        externalNavigation.toOrganizerScreen(organizerId, type.value)
    }

    // Toggles the organizer's bookmark state
    private fun navigateToFollowOrganizer(
        lifecycleScope: LifecycleCoroutineScope,
        user: FollowableOrganizer
    ) = lifecycleScope.launchWhenCreated {
        // shouldBookmark is the inverse of the current flag. For example, bookmark = true sends
        // shouldBookmark = false and removes the organizer, while false adds it. launchWhenCreated
        // suspends the block until the lifecycle is at least CREATED.
        organizerBookmarks.updateOrganizerToBookmarks(
            profileId = user.profileId,
            name = user.name,
            category = BookmarkCategory.LISTING,
            shouldBookmark = !user.bookmark
        )
    }

    // Toggles the event's bookmark state
    private fun navigateToLikeEvent(
        lifecycleScope: LifecycleCoroutineScope,
        event: LikeableEvent
    ) = lifecycleScope.launchWhenCreated {
        // This uses the same toggle as for organizers: bookmark = false sends shouldBookmark =
        // true and saves the event under the LISTING category. The event's own eventId and name
        // are used, not the handler's eventId.
        eventBookmarks.updateEventToBookmarks(
            eventId = event.eventId,
            eventName = event.name,
            category = BookmarkCategory.LISTING,
            shouldBookmark = !event.bookmark
        )
    }
}

/*
 * Turns each one-shot effect from the event detail view model into a side effect: analytics calls,
 * navigation through ExternalNavigation, bookmark toggles, the share sheet, telemetry traces,
 * affiliate code changes and web view registration. A fragment calls handle once per effect and
 * passes itself, so the handler can reach the fragment's activity, arguments and lifecycle scope.
 * Per-screen values (event id, UTM experiment, analytics category) come through the assisted
 * factory, while the other collaborators are injected. Bookmark toggles run as coroutines in the
 * fragment's lifecycle scope, and every other branch runs synchronously on the caller's thread.
 */
package com.callevik.android.features.eventdetail.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.callevik.android.features.eventdetail.analytics.EventDetailAnalytics
import com.callevik.android.features.eventdetail.analytics.EventListingsCategory
import com.callevik.android.features.eventdetail.analytics.affiliateCodeEventListing
import com.callevik.android.features.eventdetail.di.EventDetailBookmarkCategory
import com.callevik.android.features.eventdetail.di.EventDetailEventBookmarks
import com.callevik.android.features.eventdetail.di.EventDetailOrganizerBookmarks
import com.callevik.android.features.eventdetail.di.ShareEvent
import com.callevik.android.features.eventdetail.domain.model.CheckoutFlow
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.performance.Telemetry
import com.callevik.android.features.eventdetail.presentation.navigation.ExternalNavigation
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailEffects
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.network.utilities.transport.addQueryParamsToUrl
import com.callevik.platform.affiliatecode.domain.usecase.ClearAffiliateCode
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.platform.domain.model.HeapWebView
import com.callevik.platform.domain.usecase.SetWebViewToHeap
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.extensions.extractUriParams
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job

/**
 * Each instance is bound to one event through eventId, which most analytics and navigation calls
 * use. Some effects carry their own eventId, such as checkout, related events and like tracking,
 * and those branches use the effect's value instead.
 */
class EventDetailEffectHandler @AssistedInject constructor(
    private val analytics: EventDetailAnalytics,
    private val telemetry: Telemetry,
    private val externalNavigation: ExternalNavigation,
    private val eventBookmarks: EventDetailEventBookmarks,
    private val organizerBookmarks: EventDetailOrganizerBookmarks,
    private val shareEvent: ShareEvent,
    private val setAffiliateCode: SetAffiliateCode,
    private val clearAffiliateCode: ClearAffiliateCode,
    @Assisted(EVENT_ID) private val eventId: String,
    @Assisted(UTM_EXPERIMENT) private val utmExperiment: String,
    @Assisted private val analyticsCategory: AnalyticsCategory,
    private val setWebViewToHeap: SetWebViewToHeap
) {

    /**
     * Dispatches a single effect and returns nothing. Several branches call requireActivity, so
     * the fragment must be attached; requireActivity throws IllegalStateException otherwise.
     */
    fun handle(
        fragment: Fragment,
        effect: EventDetailEffects
    ) {
        when (effect) {
            is EventDetailEffects.BackPressed -> {
                // Both the click-back and the swipe-back event are recorded for every BackPressed
                // effect.
                analytics.trackClickBackEvent(eventId = eventId)
                analytics.trackSwipeBackEvent(eventId = eventId)
                // Going through the dispatcher gives registered back callbacks the first chance to
                // handle the press before the activity's default back behaviour.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            is EventDetailEffects.ReadMorePressed -> {
                externalNavigation.toSummaryScreen(eventId)
            }

            is EventDetailEffects.PurchaseTicketsPressed -> {
                // Checkout start is tracked before navigating, using the event id carried by the
                // effect.
                analytics.trackCheckoutStart(effect.eventId, effect.ticketsBy)

                // Only WIDGET opens the embedded checkout with the label, UTM experiment and promo
                // code. Any other flow opens ticketsUrl externally, and those extra values are not
                // passed.
                when (effect.checkoutFlow) {
                    CheckoutFlow.WIDGET -> {
                        externalNavigation.toEmbeddedCheckout(
                            effect.eventDestinationId,
                            effect.label,
                            effect.ticketsUrl,
                            utmExperiment,
                            effect.promoCode
                        )
                    }

                    else -> externalNavigation.toExternalCheckout(effect.ticketsUrl)
                }
            }

            is EventDetailEffects.OpenReportEventView -> {
                externalNavigation.toReportEvent(eventId, analyticsCategory)
            }

            is EventDetailEffects.MyTicketsPressed -> {
                externalNavigation.toTicketsScreen()
            }

            is EventDetailEffects.SessionSelected -> {
                analytics.trackRepeatingDateSelect(eventId)
            }

            is EventDetailEffects.LikePressed -> {
                analytics.trackLikeEventAttempt(eventId)
                // The attempt is tracked first, and the bookmark update then runs as a coroutine
                // tied to the fragment's lifecycle.
                fragment.lifecycleScope.navigateToLikeEvent(effect.event)
            }

            is EventDetailEffects.FollowPressed -> {
                analytics.trackFollowOrganizerAttempt(eventId)
                fragment.lifecycleScope.navigateToFollowOrganizer(effect.user)
            }

            is EventDetailEffects.OnOrganizerPressed -> {
                navigateToOrganizer(effect.organizerId, effect.type)
            }

            is EventDetailEffects.OpenContactOrganizerView -> {
                analytics.trackContactOrganizerAttempt(eventId)
                externalNavigation.toContactOrganizer(eventId, effect.organizerId, analyticsCategory)
            }

            is EventDetailEffects.LocationTransportPressed -> {
                externalNavigation.toLocationDirections(
                    latitude = effect.latitude,
                    longitude = effect.longitude,
                    transport = effect.transport
                )
            }

            is EventDetailEffects.OnMoreLikeThisEventClicked -> {
                analytics.trackMoreLikeThisEventClicked(eventId)
                // The listing affiliate code is set before opening the related event. Within this
                // handler it is cleared again only on OnTicketSelectorOrderCompleted.
                setAffiliateCode(affiliateCodeEventListing)
                externalNavigation.toRelatedEvent(effect.eventId)
            }

            is EventDetailEffects.OnProtectedEventOpened -> {
                (fragment.requireActivity() as SimpleWrapperActivity).goBack()
                // The cast just above throws ClassCastException unless the host activity is a
                // SimpleWrapperActivity. After leaving this screen, the protected event opens with
                // parameters extracted from the fragment arguments appended to effect.url as query
                // parameters.
                analytics.trackOpenProtectedEvent(eventId)
                externalNavigation.toProtectedEvent(
                    eventId,
                    effect.url.addQueryParamsToUrl(
                        fragment.arguments.extractUriParams()
                    )
                )
            }

            is EventDetailEffects.TagClicked -> {
                analytics.trackTagClicked(eventId)
                externalNavigation.toSearchTag(effect.tag)
            }

            is EventDetailEffects.TrackScreen -> {
                // Three events are recorded from the same event payload, in this order: screen,
                // content loaded, then hero carousel images.
                analytics.trackScreen(effect.event)
                analytics.trackContentLoadedEvent(effect.event)
                analytics.trackHeroCarouselReceivedImages(effect.event)
            }

            is EventDetailEffects.TrackDislike -> {
                analytics.trackUnlikeEvent(effect.eventId)
            }

            is EventDetailEffects.TrackLike -> {
                analytics.trackLikeEvent(effect.eventId)
            }

            is EventDetailEffects.TrackFollow -> {
                analytics.trackFollowOrganizer(effect.organizerId)
            }

            is EventDetailEffects.TrackUnfollow -> {
                analytics.trackUnfollowOrganizer(effect.organizerId)
            }

            is EventDetailEffects.OpenShareSheet -> {
                analytics.trackSharedEvent(eventId)
                // Sharing is tagged with the fixed EventListingsCategory, not the
                // analyticsCategory this handler was created with.
                shareEvent(effect.shareableEvent, EventListingsCategory)
            }

            is EventDetailEffects.StartTelemetry -> {
                telemetry.start(effect.trace)
            }

            is EventDetailEffects.EndTelemetry -> {
                // The metric is added to the trace before the trace is stopped.
                telemetry.incrementBy(effect.trace, effect.metric)
                telemetry.stop(effect.trace)
            }

            is EventDetailEffects.OnTicketSelectorOrderCompleted -> {
                // The affiliate code is cleared before navigating to the order-completed screen.
                clearAffiliateCode()
                navigateToOrderComplete(effect.id)
            }

            is EventDetailEffects.OnOnlineEventClicked -> {
                navigateToDigitalUrlInfo(effect.title, effect.url)
            }

            is EventDetailEffects.OnAttachWebViewToHeap -> {
                onAttachWebViewToHeap(effect.heapWebView)
            }

            is EventDetailEffects.MoreLikeThisViewed -> {
                analytics.trackMoreLikeThisViewed(eventId)
            }
        }
    }

    private fun navigateToDigitalUrlInfo(
        title: String,
        url: String
    ) {
        externalNavigation.toDigitalContent(title, url)
    }

    private fun navigateToOrderComplete(id: String) {
        externalNavigation.toOrderCompleted(id)
    }

    private fun navigateToOrganizer(
        organizerId: String,
        type: Organizer.Type
    ) {
        // The organizer type is passed as its raw value, not as the enum.
        externalNavigation.toOrganizerScreen(organizerId, type.value)
    }

    // Toggles the organizer's current bookmark state
    private fun LifecycleCoroutineScope.navigateToFollowOrganizer(user: FollowableOrganizer): Job =
        launchWhenCreated {
            // The requested state is the inverse of the current one. For example, a user with
            // bookmark = true is sent false, which removes the follow.
            organizerBookmarks.updateOrganizerToBookmarks(
                user.profileId,
                user.name,
                user.category,
                !user.bookmark
            )
        }

    // Toggles the event's current bookmark state
    private fun LifecycleCoroutineScope.navigateToLikeEvent(event: LikeableEvent): Job =
        launchWhenCreated {
            // The event bookmark is toggled the same way, always under the Event.Listing bookmark
            // category. For example, bookmark = false is sent as true.
            eventBookmarks.updateEventToBookmarks(
                event.eventId,
                event.name,
                EventDetailBookmarkCategory.Event.Listing,
                !event.bookmark
            )
        }

    /**
     * A thin wrapper that passes the web view straight to the SetWebViewToHeap use case.
     */
    private fun onAttachWebViewToHeap(heapWebView: HeapWebView) {
        setWebViewToHeap(heapWebView)
    }

    /**
     * Dagger generates this factory. The two String parameters need the distinct EVENT_ID and
     * UTM_EXPERIMENT identifiers so that Dagger can match each one to its constructor parameter.
     * When callers omit utmExperiment, it defaults to an empty string, which is then forwarded to
     * embedded checkout.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted(EVENT_ID) eventId: String,
            @Assisted(UTM_EXPERIMENT) utmExperiment: String = "",
            analyticsCategory: AnalyticsCategory
        ): EventDetailEffectHandler
    }
}

private const val EVENT_ID = "eventId"
private const val UTM_EXPERIMENT = "utmExperiment"

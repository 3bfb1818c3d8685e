/*
 * Turns event-detail effects into analytics, telemetry, performance-trace and web-view heap calls
 * for a single screen, whose event id is fixed when the assisted factory creates the handler.
 * handle matches each effect by type and forwards it to EventDetailAnalytics, Telemetry,
 * Develytics or SetWebViewToHeap. Most tracking calls use the screen's event id, while a few use
 * an id carried by the effect itself. The when is a statement over an interface that is not
 * sealed, so an effect type it does not list does nothing.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.analytics.Develytics
import com.callevik.android.features.eventdetail.domain.analytics.EventDetailAnalytics
import com.callevik.android.features.eventdetail.performance.Telemetry
import com.callevik.platform.domain.model.HeapWebView
import com.callevik.platform.domain.usecase.SetWebViewToHeap
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The only per-instance value is eventId, so one handler serves one event screen and keeps no
 * other state between calls.
 */
internal class AnalyticsEffectHandler @AssistedInject constructor(
    private val analytics: EventDetailAnalytics,
    private val telemetry: Telemetry,
    private val setWebViewToHeap: SetWebViewToHeap,
    @Assisted("eventId") private val eventId: String,
    private val develytics: Develytics,
) {

    @AssistedFactory
    interface Factory {
        /**
         * Dagger pairs this parameter with the constructor's by type and the "eventId" identifier,
         * so both annotations must keep the same value.
         */
        fun create(@Assisted("eventId") eventId: String): AnalyticsEffectHandler
    }

    fun handle(effect: EventDetailAnalyticsEffects) {
        when (effect) {
            // BackPressed is a singleton matched by equality, and it records both the click-back
            // and the swipe-back event for the screen's event.
            EventDetailEffects.BackPressed -> {
                analytics.trackClickBackEvent(eventId)
                analytics.trackSwipeBackEvent(eventId)
            }
            is EventDetailEffects.PurchaseTicketsPressed -> analytics.trackCheckoutStart(
                effect.eventId,
                effect.ticketsBy,
            )
            is EventDetailEffects.SessionSelected -> analytics.trackRepeatingDateSelect(eventId)
            is EventDetailEffects.LikePressed -> analytics.trackLikeEventAttempt(eventId)
            is EventDetailEffects.FollowPressed -> analytics.trackFollowOrganizerAttempt(eventId)
            is EventDetailEffects.OpenContactOrganizerView -> analytics.trackContactOrganizerAttempt(eventId)
            is EventDetailEffects.OnMoreLikeThisEventClicked -> analytics.trackMoreLikeThisEventClicked(eventId)
            is EventDetailEffects.OnProtectedEventOpened -> analytics.trackOpenProtectedEvent(eventId)
            is EventDetailEffects.TagClicked -> analytics.trackTagClicked(eventId)
            is EventDetailEffects.TrackScreen -> {
                // One loaded event payload feeds three calls in turn: the screen view, the
                // content-loaded event and the hero carousel images.
                analytics.trackScreen(effect.event)
                analytics.trackContentLoadedEvent(effect.event)
                analytics.trackHeroCarouselReceivedImages(effect.event)
            }
            // A different id than the screen's event means a related event was liked
            is EventDetailEffects.TrackLike ->
                if (eventId == effect.eventId) {
                    analytics.trackLikeEvent(effect.eventId)
                } else {
                    analytics.trackLikeRelatedEvent(effect.eventId)
                }
            is EventDetailEffects.TrackDislike ->
                if (eventId == effect.eventId) {
                    // The same rule applies as for likes: a handler for event A that receives
                    // TrackDislike for B records an unlike of related event B.
                    analytics.trackUnlikeEvent(effect.eventId)
                } else {
                    analytics.trackUnlikeRelatedEvent(effect.eventId)
                }
            is EventDetailEffects.TrackFollow -> analytics.trackFollowOrganizer(effect.organizerId)
            is EventDetailEffects.TrackUnfollow -> analytics.trackUnfollowOrganizer(effect.organizerId)
            is EventDetailEffects.TrackRepeatingEventMoreOptions ->
                analytics.trackRepeatingEventMoreOptions(effect.eventId)
            is EventDetailEffects.TrackRepeatingEventConfirmation ->
                analytics.trackRepeatingEventConfirmation(effect.eventId)
            is EventDetailEffects.TrackRepeatingInstancesCarousel ->
                analytics.trackRepeatingInstancesCarousel(effect.eventId)
            is EventDetailEffects.OpenShareSheet -> {
                // A related event is tracked by the shared event's own id, while the screen's
                // event is tracked by the handler's eventId.
                if (effect.isRelatedEvent) {
                    analytics.trackSharedRelatedEvent(effect.shareableEvent.id)
                } else {
                    analytics.trackSharedEvent(eventId)
                }
            }
            is EventDetailEffects.StartTelemetry -> telemetry.start(effect.trace)
            is EventDetailEffects.EndTelemetry -> telemetry.incrementBy(effect.trace, effect.metric)
                .also {
                    // also runs after incrementBy returns, so the metric is added to the trace
                    // before the trace is stopped.
                    telemetry.stop(effect.trace)
                }
            is EventDetailEffects.OnAttachWebViewToHeap -> onAttachWebViewToHeap(effect.heapWebView)
            is EventDetailEffects.MoreLikeThisViewed -> analytics.trackMoreLikeThisViewed(eventId)
            EventDetailEffects.ReadLessPressed -> analytics.trackReadLessClicked(eventId)
            is EventDetailEffects.ReadMorePressed -> analytics.trackReadMoreClicked(eventId)
            is EventDetailEffects.StartTimeToInteract -> develytics.startTrace(effect.trace)
            is EventDetailEffects.StopTimeToInteract -> develytics.stopTrace(effect.trace)
            is EventDetailEffects.AbandonTimeToInteract -> develytics.abandonTrace(effect.trace)
        }
    }

    /**
     * Passes the web view unchanged to the use case; handle discards whatever invoke returns.
     */
    private fun onAttachWebViewToHeap(heapWebView: HeapWebView) = setWebViewToHeap.invoke(heapWebView)
}

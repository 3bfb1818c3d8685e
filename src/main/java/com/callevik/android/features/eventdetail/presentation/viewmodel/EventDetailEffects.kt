/*
 * Defines the closed set of one-off effects that the event detail screen's view model can emit,
 * each holding only the data needed to act on it. Every subtype extends EventDetailEffects, which
 * implements Effect. Each subtype also implements one or more of the analytics, navigation,
 * tracking or view-model effect types, so one effect such as LikePressed belongs to several
 * categories at once. Effects with no payload are objects, so every emission of one is the same
 * instance.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.domain.di.ShareableEvent
import com.callevik.android.features.eventdetail.domain.model.CheckoutFlow
import com.callevik.android.features.eventdetail.domain.model.Event
import com.callevik.android.features.eventdetail.domain.model.EventSessionsParams
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvent
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryMetric
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace
import com.callevik.android.features.eventdetail.presentation.FollowableOrganizer
import com.callevik.android.features.eventdetail.presentation.LikeableEvent
import com.callevik.android.features.eventdetail.presentation.PromotedParams
import com.callevik.android.shared.presentation.Effect
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.platform.domain.model.HeapWebView
import com.callevik.platform.models.NavigationMode

/**
 * Sealed, so a when expression over this type can be exhaustive, and adding a subtype makes such
 * expressions fail to compile until they handle it.
 */
sealed class EventDetailEffects : Effect {

    /**
     * BackPressed is both an analytics and a navigation effect, so it is seen under each category.
     */
    object BackPressed : EventDetailEffects(), EventDetailAnalyticsEffects, EventDetailNavigationEffects

    object OpenReportEventView : EventDetailEffects(), EventDetailNavigationEffects

    /**
     * Start, stop and abandon each carry a Trace, so all three can refer to the same trace
     * instance.
     */
    class StartTimeToInteract(val trace: Trace) : EventDetailEffects(), EventDetailAnalyticsEffects

    class StopTimeToInteract(val trace: Trace) : EventDetailEffects(), EventDetailAnalyticsEffects

    class AbandonTimeToInteract(val trace: Trace) : EventDetailEffects(), EventDetailAnalyticsEffects

    class StartTelemetry(val trace: EventDetailTelemetryTrace) : EventDetailEffects(), EventDetailAnalyticsEffects

    /**
     * EndTelemetry pairs the trace with the metric to record.
     */
    class EndTelemetry(
        val trace: EventDetailTelemetryTrace,
        val metric: EventDetailTelemetryMetric
    ) : EventDetailEffects(), EventDetailAnalyticsEffects

    object MyTicketsPressed : EventDetailEffects(), EventDetailNavigationEffects

    class LikePressed(val event: LikeableEvent) : EventDetailEffects(), EventDetailAnalyticsEffects, EventDetailNavigationEffects

    /**
     * A plain class, not a data class, so two purchase effects with identical fields are not
     * equal. promoCode is the only nullable field, and empty strings in the other fields are not
     * rejected here.
     */
    class PurchaseTicketsPressed(
        val eventDestinationId: String,
        val label: AnalyticsLabel,
        val ticketsUrl: String,
        val checkoutFlow: CheckoutFlow,
        val eventId: String,
        val ticketsBy: String,
        val promoCode: String?,
    ) : EventDetailEffects(), EventDetailAnalyticsEffects, EventDetailNavigationEffects

    class FollowPressed(val user: FollowableOrganizer) : EventDetailEffects(), EventDetailAnalyticsEffects, EventDetailNavigationEffects

    /**
     * The coordinates are raw Doubles with no range check in this type.
     */
    class LocationTransportPressed(
        val latitude: Double,
        val longitude: Double,
        val transport: NavigationMode
    ) : EventDetailEffects(), EventDetailNavigationEffects

    class OnAttachWebViewToHeap(val heapWebView: HeapWebView) : EventDetailEffects(), EventDetailAnalyticsEffects


    /**
     * The three nested subtypes get the tracking type through this parent rather than declaring it
     * themselves. They are the only effects here that carry it.
     */
    sealed class EventDetailTracking : EventDetailEffects(), EventDetailTrackingEffects {
        class TrackImpression(val eventId: String) : EventDetailTracking()
        class TrackClick(val eventId: String) : EventDetailTracking()
        /**
         * StoreEvents keeps the list reference it is given, and an empty list is accepted.
         */
        class StoreEvents(val moreLikeThisEvents: List<MoreLikeThisEvent>) : EventDetailTracking()
    }

    class OnTicketSelectorOrderCompleted(val id: String) : EventDetailEffects(), EventDetailNavigationEffects

    /**
     * Read-more is both a navigation and an analytics effect, while read-less below is analytics
     * only.
     */
    class ReadMorePressed(val secondExperimentEnabled: Boolean) :
        EventDetailEffects(), EventDetailNavigationEffects, EventDetailAnalyticsEffects

    object ReadLessPressed : EventDetailEffects(), EventDetailAnalyticsEffects

    /**
     * FetchEvent and the four effects after it are the only ones tagged as view-model effects.
     */
    object FetchEvent : EventDetailEffects(), EventDetailViewModelEffects

    object SubscribeToEventEvents : EventDetailEffects(), EventDetailViewModelEffects

    class SubscribeToOrganizerEvents(val organizer: Organizer) : EventDetailEffects(), EventDetailViewModelEffects

    class FetchSessions(val params: EventSessionsParams) : EventDetailEffects(), EventDetailViewModelEffects

    class FetchMoreLikeThis(val promotedParams: PromotedParams) : EventDetailEffects(), EventDetailViewModelEffects

    class OnOnlineEventClicked(val title: String, val url: String) : EventDetailEffects(), EventDetailNavigationEffects

    object SessionSelected : EventDetailEffects(), EventDetailAnalyticsEffects

    class OpenContactOrganizerView(val organizerId: String) : EventDetailEffects(), EventDetailAnalyticsEffects, EventDetailNavigationEffects

    /**
     * The organizer type travels with the id, so the press carries both values.
     */
    class OnOrganizerPressed(val organizerId: String, val type: Organizer.Type) : EventDetailEffects(), EventDetailNavigationEffects

    object MoreLikeThisViewed : EventDetailEffects(), EventDetailAnalyticsEffects

    class TagClicked(val tag: String) : EventDetailEffects(), EventDetailAnalyticsEffects, EventDetailNavigationEffects

    class OnMoreLikeThisEventClicked(val eventId: String) : EventDetailEffects(), EventDetailAnalyticsEffects, EventDetailNavigationEffects

    /**
     * isRelatedEvent lets one share effect cover both the main event and related events.
     */
    class OpenShareSheet(
        val shareableEvent: ShareableEvent,
        val isRelatedEvent: Boolean,
    ) : EventDetailEffects(), EventDetailAnalyticsEffects, EventDetailNavigationEffects

    /**
     * TrackScreen carries the whole Event, while the other Track effects carry only an id.
     */
    class TrackScreen(val event: Event) : EventDetailEffects(), EventDetailAnalyticsEffects

    class TrackRepeatingEventConfirmation(val eventId: String) : EventDetailEffects(), EventDetailAnalyticsEffects

    class TrackRepeatingEventMoreOptions(val eventId: String) : EventDetailEffects(), EventDetailAnalyticsEffects

    class TrackRepeatingInstancesCarousel(val eventId: String) : EventDetailEffects(), EventDetailAnalyticsEffects

    /**
     * Follow and unfollow are separate classes rather than one class with a flag. Like and dislike
     * below follow the same pattern.
     */
    class TrackFollow(val organizerId: String) : EventDetailEffects(), EventDetailAnalyticsEffects

    class TrackUnfollow(val organizerId: String) : EventDetailEffects(), EventDetailAnalyticsEffects

    class TrackLike(val eventId: String) : EventDetailEffects(), EventDetailAnalyticsEffects

    class TrackDislike(val eventId: String) : EventDetailEffects(), EventDetailAnalyticsEffects

    /**
     * The protected-event URL is both tracked and navigated to, since this effect has both tags.
     */
    class OnProtectedEventOpened(val url: String) :
        EventDetailEffects(), EventDetailAnalyticsEffects, EventDetailNavigationEffects
}

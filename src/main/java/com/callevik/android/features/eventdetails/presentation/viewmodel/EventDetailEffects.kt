/*
 * Lists every one-off side effect the event details screen can emit, as a closed set of singleton
 * objects and value-carrying classes. Each effect asks for something outside the view state, such
 * as navigation, a share sheet, checkout, directions or tickets, or asks for analytics and
 * telemetry work. The reducer emits them through a dispatcher that takes a `() ->
 * EventDetailEffects` factory, so an effect instance is only built when that lambda is invoked.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.features.eventdetails.di.ShareableEvent
import com.callevik.android.features.eventdetails.domain.model.CheckoutFlow
import com.callevik.android.features.eventdetails.domain.model.Event
import com.callevik.android.features.eventdetails.domain.model.Organizer
import com.callevik.android.features.eventdetails.performance.EventDetailsTelemetryMetric
import com.callevik.android.features.eventdetails.performance.EventDetailsTelemetryTrace
import com.callevik.android.features.eventdetails.presentation.FollowableOrganizer
import com.callevik.android.features.eventdetails.presentation.LikeableEvent
import com.callevik.android.shared.presentation.Effect

sealed class EventDetailEffects : Effect {

    object BackPressed : EventDetailEffects()

    object ReadMorePressed : EventDetailEffects()

    class LikePressed(val event: LikeableEvent) : EventDetailEffects()

    class FollowPressed(val user: FollowableOrganizer) : EventDetailEffects()

    object SessionSelected : EventDetailEffects()

    class OpenShareSheet(val shareableEvent: ShareableEvent) : EventDetailEffects()

    /**
     * Carries the data for starting a purchase: where tickets are sold, whether the event is
     * online or free, which checkout flow applies and who sells the tickets. Only promoCode is
     * nullable; every other field must be supplied.
     */
    class PurchaseTicketsPressed(
        val eventDestinationId: String,
        val isOnlineEvent: Boolean,
        val isFree: Boolean,
        val ticketsUrl: String,
        val checkoutFlow: CheckoutFlow,
        val eventId: String,
        val ticketsBy: String,
        val promoCode: String?,
    ) : EventDetailEffects()

    object OpenReportEventView : EventDetailEffects()

    class OpenContactOrganizerView(val organizerId: String) : EventDetailEffects()

    class OnOrganizerPressed(
        val organizerId: String,
        val type: Organizer.Type,
    ) : EventDetailEffects()

    class LocationTransportPressed(
        val latitude: Double,
        val longitude: Double,
        val transport: TransportMode,
    ) : EventDetailEffects()

    object MyTicketsPressed : EventDetailEffects()

    class OnMoreLikeThisEventClicked(val eventId: String) : EventDetailEffects()

    class OnProtectedEventOpened(val url: String) : EventDetailEffects()

    class TagClicked(val tag: String) : EventDetailEffects()

    class TrackScreen(val event: Event) : EventDetailEffects()

    class TrackLike(val eventId: String) : EventDetailEffects()

    class TrackDislike(val eventId: String) : EventDetailEffects()

    class TrackFollow(val organizedId: String) : EventDetailEffects()

    class TrackUnfollow(val organizedId: String) : EventDetailEffects()

    class StartTelemetry(val trace: EventDetailsTelemetryTrace) : EventDetailEffects()

    /**
     * Paired with StartTelemetry through the same trace value, and adds the metric to record when
     * that trace ends.
     */
    class EndTelemetry(
        val trace: EventDetailsTelemetryTrace,
        val metric: EventDetailsTelemetryMetric,
    ) : EventDetailEffects()

    class OnTicketSelectorOrderCompleted(val id: String) : EventDetailEffects()
}

/*
 * Sends the event details screen's analytics through the injected Analytics tracker. The Event
 * overload of trackScreen derives every AnalyticsProperties field from the domain Event, taking
 * pricing, schedule, urgency signals, discount and ticket selection from the first session
 * returned by getFirst. It then hands the result to the eventId overload, which wraps it in an
 * EventDetailsScreen. Each remaining method emits one event per call: a BackAnalyticsEvent for
 * swipe or click, a HeroCarouselReceivedEvent, or an EventDetailsAnalyticsEvent carrying an
 * action, the event id and sometimes a label. The class keeps no state of its own, so the calls
 * have no required order.
 */
package com.callevik.android.features.eventdetails.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.features.eventdetails.domain.model.Event
import com.callevik.android.features.eventdetails.domain.model.EventSessions
import com.callevik.android.features.eventdetails.domain.model.OpenDiscount
import com.callevik.android.features.eventdetails.domain.model.Pricing
import com.callevik.android.features.eventdetails.domain.model.UrgencySignalCategory
import com.callevik.android.features.eventdetails.domain.model.UrgencySignalMessage
import com.callevik.android.features.eventdetails.domain.model.Venue
import com.callevik.android.features.eventdetails.presentation.mapper.getBy
import com.callevik.android.features.eventdetails.presentation.mapper.getFirst
import com.callevik.android.features.ticketselection.domain.model.TicketSelectionCompliance
import com.callevik.legacy.models.destination.EventLiveStatus
import javax.inject.Inject

internal class EventDetailAnalytics @Inject constructor(
    private val analytics: Analytics
) {

    /**
     * Builds the screen event that both overloads end in; the third EventDetailsScreen argument is
     * passed positionally and is always true.
     */
    internal fun trackScreen(
        eventId: String,
        properties: AnalyticsProperties
    ) {
        with(analytics) {
            trackScreen(
                EventDetailsScreen(
                    eventId = eventId,
                    properties = properties,
                    true
                )
            )
        }
    }

    internal fun trackScreen(event: Event) {
        val eventId = event.info.id
        // Paid and free are exact opposites here, unlike the legacy mapper where both can be
        // false; any pricing other than Pricing.Free counts as paid.
        val hasNonZeroTicketingPrice = event.sessions.getFirst().ticketing.pricing != Pricing.Free
        val isFree = event.sessions.getFirst().ticketing.pricing == Pricing.Free
        val isOnline = event.info.online
        val hasPassword = event.info.`protected`
        val isLive = event.info.status == EventLiveStatus.LIVE
        // Repeating only when the sessions are the EventSessions.Repeating subtype.
        val seriesEvents = event.sessions is EventSessions.Repeating
        val status = event.info.status
        // Only Fixed, Starting and Ranged pricing carry a currency; Free and any other pricing
        // report an empty string.
        val currency: String = when (val pricing = event.sessions.getFirst().ticketing.pricing) {
            is Pricing.Fixed -> pricing.currency
            is Pricing.Starting -> pricing.currency
            is Pricing.Ranged -> pricing.currency
            else -> ""
        }
        // With no schedule the safe call yields null, and toString then sends the text "null" for
        // both the start and end dates.
        val startDate = event.sessions.getFirst().schedule.schedule?.start.toString()
        val endDate = event.sessions.getFirst().schedule.schedule?.end.toString()
        // Urgency signals come from the first session only, so signals on later sessions of a
        // repeating event are not reported.
        val hasAvailableSignals = event.sessions.getFirst().urgencySignals.hasAvailableSignals()
        val hasEarlyBird = event.sessions.getFirst().urgencySignals.categories.checkCategoryUrgencySignal(
            UrgencySignalCategory.EARLY_BIRD
        )
        val hasNew = event.sessions.getFirst().urgencySignals.categories.checkCategoryUrgencySignal(
            UrgencySignalCategory.NEW
        )
        val hasPopular = event.sessions.getFirst().urgencySignals.categories.checkCategoryUrgencySignal(
            UrgencySignalCategory.POPULAR
        )
        val hasFewTickets = event.sessions.getFirst().urgencySignals.messages.checkMessageUrgencySignal(
            UrgencySignalMessage.FEW_TICKETS
        )
        val hasSalesEndSoon = event.sessions.getFirst().urgencySignals.messages.checkMessageUrgencySignal(
            UrgencySignalMessage.SALES_END_SOON
        )
        val hasGoingFast = event.sessions.getFirst().urgencySignals.messages.checkMessageUrgencySignal(
            UrgencySignalMessage.GOING_FAST
        )
        val isRefundable = event.info.acceptRefunds
        val ageRestriction = event.info.ageRestriction.toString()
        // Sent as stored, without the division by 1000 that the legacy mapper applies.
        val durationSeconds = event.info.duration
        // Only a Venue.Info venue has a region; every other venue type sends an empty string.
        val region = when (val venue = event.venue) {
            is Venue.Info -> venue.region
            else -> ""
        }
        // Any open discount other than NoDiscount counts, unlike the legacy mapper, which needs a
        // non-empty code.
        val hasOpenDiscount = event.sessions.getFirst().openDiscount !is OpenDiscount.NoDiscount
        // The event's ownerId fills the ownerId property here, whereas the legacy mapper uses the
        // event's userId.
        val userId = event.info.ownerId

        // hasTicketSelection is true only when the first session's compliance is
        // TicketSelectionCompliance.Compliant.
        trackScreen(
            eventId = eventId,
            properties = AnalyticsProperties(
                isPaid = hasNonZeroTicketingPrice,
                isFree = isFree,
                eventIsOnlineEvent = isOnline,
                isListed = event.info.listed,
                isLive = isLive,
                isPrivate = hasPassword,
                isRepeatingEvent = seriesEvents,
                eventStatus = status,
                eventCurrency = currency,
                eventStartDate = startDate,
                eventEndDate = endDate,
                hasUrgencySignals = hasAvailableSignals,
                hasEarlyBirdUrgencySignal = hasEarlyBird,
                hasNewUrgencySignal = hasNew,
                hasPopularUrgencySignal = hasPopular,
                hasFewTicketsLeftUrgencySignal = hasFewTickets,
                hasSalesEndSoonUrgencySignal = hasSalesEndSoon,
                hasGoingFastUrgencySignal = hasGoingFast,
                acceptRefunds = isRefundable,
                ageRestriction = ageRestriction,
                eventDuration = durationSeconds,
                eventRegion = region,
                openDiscount = hasOpenDiscount,
                ownerId = userId,
                hasTicketSelection = event.sessions.getFirst().ticketSelectionCompliance is TicketSelectionCompliance.Compliant
            )
        )
    }

    /**
     * Swipe and click back gestures share BackAnalyticsEvent and differ only in the HasBack value.
     */
    internal fun trackSwipeBackEvent(eventId: String) {
        with(analytics) {
            trackEvent(
                BackAnalyticsEvent(
                    hasBack = EventDetailsProperties.HasBack.SWIPE,
                    eventId = eventId
                )
            )
        }
    }

    internal fun trackClickBackEvent(eventId: String) {
        with(analytics) {
            trackEvent(
                BackAnalyticsEvent(
                    hasBack = EventDetailsProperties.HasBack.CLICK,
                    eventId = eventId
                )
            )
        }
    }

    /**
     * The label comes from getBy on the sessions, the same kind of value that trackCheckoutStart
     * takes from its caller.
     */
    internal fun trackContentLoadedEvent(event: Event) {
        val eventId = event.info.id
        val ticketsBy = event.sessions.getBy()
        analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                action = EventDetailsActions.Loaded,
                label = ticketsBy,
                eventId = eventId,
            )
        )
    }

    /**
     * ticketsBy is passed through unchanged as the label and may be null.
     */
    internal fun trackCheckoutStart(eventId: String, ticketsBy: String?) {
        analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                action = EventDetailsActions.CheckoutStart,
                label = ticketsBy,
                eventId = eventId,
            )
        )
    }

    /**
     * The image count travels as a param, not as the label, unlike the other events here.
     */
    internal fun trackHeroCarouselReceivedImages(event: Event) {
        // The count is the size of the event's image list, so an event without images still sends
        // zero.
        analytics.trackEvent(
            HeroCarouselReceivedEvent(
                eventId = event.info.id,
                numberOfImages = event.info.images.size,
            )
        )
    }

    /**
     * Share, like the follow, like and contact actions below, sends only the action and event id,
     * with no label.
     */
    internal fun trackSharedEvent(eventId: String) {
        analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                action = EventDetailsActions.Share,
                eventId = eventId,
            )
        )
    }

    internal fun trackRepeatingDateSelect(eventId: String) {
        analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                action = EventDetailsActions.RepeatingDateSelect,
                eventId = eventId,
            )
        )
    }

    internal fun trackFollowOrganizer(eventId: String) {
        analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                action = EventDetailsActions.FollowOrganizer,
                eventId = eventId,
            )
        )
    }

    /**
     * The follow attempt and the completed follow are separate actions, and each method sends only
     * its own action.
     */
    internal fun trackFollowOrganizerAttempt(eventId: String) {
        analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                action = EventDetailsActions.FollowOrganizerAttempt,
                eventId = eventId,
            )
        )
    }

    internal fun trackUnfollowOrganizer(eventId: String) {
        analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                action = EventDetailsActions.UnfollowOrganizer,
                eventId = eventId,
            )
        )
    }

    internal fun trackLikeEvent(eventId: String) {
        analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                action = EventDetailsActions.LikeEvent,
                eventId = eventId,
            )
        )
    }

    /**
     * As with following, the like attempt is a separate action from the completed like.
     */
    internal fun trackLikeEventAttempt(eventId: String) {
        analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                action = EventDetailsActions.LikeEventAttempt,
                eventId = eventId,
            )
        )
    }

    internal fun trackUnlikeEvent(eventId: String) {
        analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                action = EventDetailsActions.UnlikeEvent,
                eventId = eventId,
            )
        )
    }

    /**
     * Recorded under the OpenExternalBrowser action; the fixed label "ProtectedEvent" is what
     * marks it as a protected event. Unlike most methods here, it is public.
     */
    fun trackOpenProtectedEvent(eventId: String) {
        analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                action = EventDetailsActions.OpenExternalBrowser,
                label = "ProtectedEvent",
                eventId = eventId,
            )
        )
    }

    internal fun trackContactOrganizerAttempt(eventId: String) {
        analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                action = EventDetailsActions.ContactOrganizerAttempt,
                eventId = eventId,
            )
        )
    }

    /**
     * Public like trackOpenProtectedEvent, and it carries no label, so the clicked tag itself is
     * not reported.
     */
    fun trackTagClicked(eventId: String) {
        analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                action = EventDetailsActions.TagClicked,
                eventId = eventId,
            )
        )
    }
}

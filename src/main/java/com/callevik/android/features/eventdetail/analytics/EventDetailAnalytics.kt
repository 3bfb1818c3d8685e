/*
 * Turns event-detail user activity into calls on the injected Analytics tracker. The screen view
 * is the heavy path: trackScreen reads the Event's info, venue and one session and flattens them
 * into an AnalyticsProperties. It then hands that to a private overload that wraps it in an
 * EventDetailScreen. Every other method sends a single event: most build an
 * EventDetailAnalyticsEvent from an action, the event id and sometimes a label, back navigation
 * uses BackAnalyticsEvent, and the hero carousel reports its image count. The class keeps no state
 * of its own, so its methods can be called in any order.
 */
package com.callevik.android.features.eventdetail.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.features.eventdetail.domain.model.Event
import com.callevik.android.features.eventdetail.domain.model.EventLiveStatus
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.Pricing
import com.callevik.android.features.eventdetail.domain.model.RefundPolicy
import com.callevik.android.features.eventdetail.domain.model.UrgencySignalCategory
import com.callevik.android.features.eventdetail.domain.model.UrgencySignalMessage
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.presentation.mapper.getBy
import com.callevik.android.features.eventdetail.presentation.mapper.getFirst
import com.callevik.android.features.ticketselection.domain.model.TicketSelectionCompliance
import javax.inject.Inject

class EventDetailAnalytics @Inject constructor(private val analytics: Analytics) {

    /**
     * Derives every screen property before sending. All per-session values come from the single
     * session picked on the next line, so a repeating event is described by that one session
     * alone.
     */
    internal fun trackScreen(event: Event) {
        val firstSession = event.sessions.getFirst()
        val eventId = event.info.id
        // isPaid and isFree are always opposites and both are sent; isPaid is true for any pricing
        // other than Free, not only for Priced.
        val isPaid = firstSession.ticketing.pricing != Pricing.Free
        val isFree = firstSession.ticketing.pricing == Pricing.Free
        val isOnline = event.info.online
        val isListed = event.info.listed
        val isPrivate = event.info.`protected`
        val isLive = event.info.status == EventLiveStatus.Live()
        val isRepeatingEvent = event.sessions is EventSessions.Repeating
        val eventStatus = event.info.status
        // Only a Priced ticket carries a currency; Free and any other pricing send an empty
        // string.
        val eventCurrency = if (firstSession.ticketing.pricing is Pricing.Priced) {
            firstSession.ticketing.pricing.currency
        } else ""
        // When the session has no schedule, the safe call yields null and toString turns it into
        // the text "null", so a missing date is sent as that string rather than as an empty one.
        val eventDateStart = firstSession.schedule.schedule?.start.toString()
        val eventDateEnd = firstSession.schedule.schedule?.end.toString()
        // The three category flags below test the categories list and the three message flags test
        // the messages list; each flag is computed independently of hasUrgencySignals.
        val hasUrgencySignals = firstSession.urgencySignals.hasAvailableSignals()
        val hasEarlyBirdUrgencySignal = firstSession
            .urgencySignals
            .categories
            .checkCategoryUrgencySignal(UrgencySignalCategory.EARLY_BIRD)
        val hasNewUrgencySignal = firstSession
            .urgencySignals
            .categories
            .checkCategoryUrgencySignal(UrgencySignalCategory.NEW)
        val hasPopularUrgencySignal = firstSession
            .urgencySignals
            .categories
            .checkCategoryUrgencySignal(UrgencySignalCategory.POPULAR)
        val hasFewTicketsLeftUrgencySignal = firstSession
            .urgencySignals
            .messages
            .checkMessageUrgencySignal(UrgencySignalMessage.FEW_TICKETS)
        val hasSalesEndSoonUrgencySignal = firstSession
            .urgencySignals
            .messages
            .checkMessageUrgencySignal(UrgencySignalMessage.SALES_END_SOON)
        val hasGoingFastUrgencySignal = firstSession
            .urgencySignals
            .messages
            .checkMessageUrgencySignal(UrgencySignalMessage.GOING_FAST)
        // The when has no else branch, so adding a RefundPolicy value stops compilation until it
        // is mapped here; FLEXIBLE, MODERATE and STRICT all collapse to "accepted".
        val acceptRefunds = when (firstSession.ticketing.refundPolicy) {
            RefundPolicy.FLEXIBLE, RefundPolicy.MODERATE, RefundPolicy.STRICT -> REFUND_POLICY_ACCEPT
            RefundPolicy.NO_REFUNDS -> REFUND_POLICY_DONT_ACCEPT
            RefundPolicy.NOT_DEFINED -> REFUND_POLICY_NOT_DEFINED
        }
        val ageRestriction = event.info.ageRestriction.toString()
        val eventDuration = event.info.duration
        // Only a Venue.Info venue has a region; any other venue sends an empty string.
        val eventRegion = if (event.venue is Venue.Info) event.venue.region else ""
        val hasOpenDiscount = firstSession.discount.hasOpenDiscountApplied
        val hasTwoForOneDiscount = firstSession.discount.hasBogoDiscountApplied
        val ownerId = event.info.ownerId
        // True only for the Compliant case; every other compliance state counts as having no
        // ticket selection.
        val hasTicketSelection = firstSession.ticketSelectionCompliance is
                TicketSelectionCompliance.Compliant

        // AnalyticsProperties is built by position, so this order must match its constructor. Most
        // arguments are Boolean, so swapping two of them still compiles and silently mislabels the
        // data.
        trackScreen(
            eventId,
            AnalyticsProperties(
                isPaid,
                isFree,
                isOnline,
                isListed,
                isLive,
                isPrivate,
                isRepeatingEvent,
                eventStatus,
                eventCurrency,
                eventDateStart,
                eventDateEnd,
                hasUrgencySignals,
                hasEarlyBirdUrgencySignal,
                hasNewUrgencySignal,
                hasPopularUrgencySignal,
                hasFewTicketsLeftUrgencySignal,
                hasSalesEndSoonUrgencySignal,
                hasGoingFastUrgencySignal,
                acceptRefunds,
                ageRestriction,
                eventDuration,
                eventRegion,
                hasOpenDiscount,
                hasTwoForOneDiscount,
                ownerId,
                hasTicketSelection
            )
        )
    }

    /**
     * Every screen view goes out with isNewListings fixed to true.
     */
    private fun trackScreen(eventId: String, properties: AnalyticsProperties) {
        analytics.trackScreen(
            EventDetailScreen(
                eventId = eventId,
                properties = properties,
                isNewListings = true
            )
        )
    }

    /**
     * Swipe and click back events differ only in the HasBack value they carry.
     */
    internal fun trackSwipeBackEvent(eventId: String) {
        analytics.trackEvent(
            BackAnalyticsEvent(
                eventId = eventId,
                hasBack = EventDetailProperties.HasBack.SWIPE
            )
        )
    }

    internal fun trackClickBackEvent(eventId: String) {
        analytics.trackEvent(
            BackAnalyticsEvent(
                eventId = eventId,
                hasBack = EventDetailProperties.HasBack.CLICK
            )
        )
    }

    /**
     * Unlike the plain action events, the loaded event carries a label taken from the event's
     * sessions through getBy.
     */
    internal fun trackContentLoadedEvent(event: Event) {
        analytics.trackEvent(EventDetailAnalyticsEvent(
            action = EventDetailActions.Loaded,
            label = event.sessions.getBy(),
            eventId = event.info.id
        ))
    }

    /**
     * ticketsBy may be null, and the checkout event is then sent with no label.
     */
    internal fun trackCheckoutStart(eventId: String, ticketsBy: String?) {
        analytics.trackEvent(EventDetailAnalyticsEvent(
            action = EventDetailActions.CheckoutStart,
            label = ticketsBy,
            eventId = eventId
        ))
    }

    /**
     * The count is the size of the event's image list and is zero when the event has no images.
     */
    internal fun trackHeroCarouselReceivedImages(event: Event) {
        analytics.trackEvent(HeroCarouselReceivedEvent(event.info.id, event.info.images.size))
    }

    /**
     * Share and the follow, like and contact methods below send only an action and the event id,
     * with no label.
     */
    internal fun trackSharedEvent(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(
            action = EventDetailActions.Share,
            eventId = eventId
        ))
    }

    internal fun trackRepeatingDateSelect(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(
            action = EventDetailActions.RepeatingDateSelect,
            eventId = eventId
        ))
    }

    internal fun trackFollowOrganizer(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(
            action = EventDetailActions.FollowOrganizer,
            eventId = eventId
        ))
    }

    internal fun trackFollowOrganizerAttempt(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(
            action = EventDetailActions.FollowOrganizerAttempt,
            eventId = eventId
        ))
    }

    internal fun trackUnfollowOrganizer(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(
            action = EventDetailActions.UnfollowOrganizer,
            eventId = eventId
        ))
    }

    internal fun trackLikeEvent(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(
            action = EventDetailActions.LikeEvent,
            eventId = eventId
        ))
    }

    internal fun trackLikeEventAttempt(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(
            action = EventDetailActions.LikeEventAttempt,
            eventId = eventId
        ))
    }

    internal fun trackUnlikeEvent(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(
            action = EventDetailActions.UnlikeEvent,
            eventId = eventId
        ))
    }

    /**
     * A click on a related event is reported under the ViewEvent action, not under a
     * related-events action.
     */
    internal fun trackMoreLikeThisEventClicked(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(
            action = EventDetailActions.ViewEvent,
            eventId = eventId
        ))
    }

    /**
     * Sends the OpenExternalBrowser action with the fixed label "ProtectedEvent"; unlike most
     * methods here, it is public rather than internal.
     */
    fun trackOpenProtectedEvent(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(
            action = EventDetailActions.OpenExternalBrowser,
            label = "ProtectedEvent",
            eventId = eventId
        ))
    }

    internal fun trackContactOrganizerAttempt(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(
            action = EventDetailActions.ContactOrganizerAttempt,
            eventId = eventId
        ))
    }

    fun trackTagClicked(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(
            action = EventDetailActions.TagClicked,
            eventId = eventId
        ))
    }

    /**
     * This action makes EventDetailAnalyticsEvent append the "More like this" bucket label to its
     * params.
     */
    fun trackMoreLikeThisViewed(eventId: String) {
        analytics.trackEvent(EventDetailAnalyticsEvent(
            action = EventDetailActions.ListingRelatedEventsView,
            eventId = eventId
        ))
    }

    /**
     * trackScreen sends one of these three strings as the accept-refunds value.
     */
    companion object {
        private const val REFUND_POLICY_ACCEPT = "accepted"
        private const val REFUND_POLICY_DONT_ACCEPT = "notAccepted"
        private const val REFUND_POLICY_NOT_DEFINED = "notDefined"
    }
}

/*
 * Describes the event-detail screen view for the analytics tracker under the fixed id "Event". It
 * holds the event id, the new-listings flag and an AnalyticsProperties, and params() flattens them
 * into string params, one per property, in a fixed order. EventDetailAnalytics.trackScreen builds
 * it, always with isNewListings set to true.
 */
package com.callevik.android.features.eventdetail.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Analytics.Param.ParamId

/**
 * isNewListings is public while eventId and properties are private, yet params() reads all three.
 */
class EventDetailScreen(
    private val eventId: String,
    private val properties: AnalyticsProperties,
    val isNewListings: Boolean
) : Analytics.Screen {
    /**
     * The screen id is the same for every event; individual events are told apart by the EVENT_ID
     * param.
     */
    override val id: String = "Event"

    /**
     * Builds a new list on each call. Booleans become "true" or "false" through toString, and
     * eventStatus is sent by its name. eventStartDate, acceptRefunds, ageRestriction, eventRegion
     * and ownerId are passed without any conversion.
     */
    override fun params(): List<Analytics.Param> {
        return listOf(
            Analytics.Param(ParamId.EVENT_ID, eventId),
            Analytics.Param(ParamId.NEW_LISTINGS_PAGE, isNewListings.toString()),
            Analytics.Param(ParamId.EVENT_IS_ONLINE_EVENT, properties.eventIsOnlineEvent.toString()),
            Analytics.Param(ParamId.IS_PAID, properties.isPaid.toString()),
            Analytics.Param(ParamId.IS_FREE, properties.isFree.toString()),
            Analytics.Param(ParamId.IS_LISTED, properties.isListed.toString()),
            Analytics.Param(ParamId.IS_LIVE, properties.isLive.toString()),
            Analytics.Param(ParamId.IS_PRIVATE, properties.isPrivate.toString()),
            Analytics.Param(ParamId.IS_REPEATING_EVENT, properties.isRepeatingEvent.toString()),
            Analytics.Param(ParamId.EVENT_STATUS, properties.eventStatus.name),
            Analytics.Param(ParamId.EVENT_CURRENCY, properties.eventCurrency.toString()),
            Analytics.Param(ParamId.EVENT_START_DATE, properties.eventStartDate),
            Analytics.Param(ParamId.EVENT_END_DATE, properties.eventEndDate.toString()),
            Analytics.Param(ParamId.HAS_URGENCY_SIGNALS, properties.hasUrgencySignals.toString()),
            Analytics.Param(ParamId.HAS_EARLY_BIRD_URGENCY_SIGNAL, properties.hasEarlyBirdUrgencySignal.toString()),
            Analytics.Param(ParamId.HAS_NEW_URGENCY_SIGNAL, properties.hasNewUrgencySignal.toString()),
            Analytics.Param(ParamId.HAS_POPULAR_URGENCY_SIGNAL, properties.hasPopularUrgencySignal.toString()),
            Analytics.Param(ParamId.HAS_FEW_TICKETS_LEFT_URGENCY_SIGNAL, properties.hasFewTicketsLeftUrgencySignal.toString()),
            Analytics.Param(ParamId.HAS_SALES_END_SOON_URGENCY_SIGNAL, properties.hasSalesEndSoonUrgencySignal.toString()),
            Analytics.Param(ParamId.HAS_GOING_FAST_URGENCY_SIGNAL, properties.hasGoingFastUrgencySignal.toString()),
            Analytics.Param(ParamId.ACCEPT_REFUNDS, properties.acceptRefunds),
            Analytics.Param(ParamId.AGE_RESTRICTION, properties.ageRestriction),
            Analytics.Param(ParamId.EVENT_DURATION, properties.eventDuration.toString()),
            Analytics.Param(ParamId.EVENT_REGION, properties.eventRegion),
            Analytics.Param(ParamId.OPEN_DISCOUNT, properties.openDiscount.toString()),
            Analytics.Param(ParamId.BOGO_DISCOUNT, properties.has2x1.toString()),
            Analytics.Param(ParamId.OWNER_ID, properties.ownerId),
            Analytics.Param(ParamId.HAS_TICKET_SELECTION, properties.hasTicketSelection.toString())
        )
    }
}

/*
 * Describes the event details screen for analytics: a fixed screen id plus a flat list of string
 * params. The params come from the event id, the new-listings flag and an AnalyticsProperties
 * object. They are rebuilt on each call, so they reflect whatever the properties object returns at
 * that moment.
 */
package com.callevik.android.features.eventdetails.analytics

import com.callevik.android.analytics.Analytics

/**
 * isNewListings is the only constructor value that callers can read back; the event id and
 * properties stay private.
 */
class EventDetailsScreen(
    private val eventId: String,
    private val properties: AnalyticsProperties,
    val isNewListings: Boolean,
) : Analytics.Screen {
    /**
     * Every instance reports the same screen id, Event; individual events are told apart only by
     * the EVENT_ID param.
     */
    override val id = "Event"

    /**
     * Returns 26 params in a fixed order: the first two from the constructor and the rest from
     * properties. Non-string values become text through toString, so a Boolean true becomes
     * "true". eventStartDate, ageRestriction, eventRegion and ownerId are passed as they are. If a
     * converted property has a nullable type, a null value becomes the text "null" rather than
     * being left out.
     */
    override fun params(): List<Analytics.Param> =
        listOf(
            Analytics.Param(Analytics.Param.ParamId.EVENT_ID, eventId),
            Analytics.Param(Analytics.Param.ParamId.NEW_LISTINGS_PAGE, isNewListings.toString()),
            Analytics.Param(Analytics.Param.ParamId.EVENT_IS_ONLINE_EVENT, properties.eventIsOnlineEvent.toString()),
            Analytics.Param(Analytics.Param.ParamId.IS_PAID, properties.isPaid.toString()),
            Analytics.Param(Analytics.Param.ParamId.IS_FREE, properties.isFree.toString()),
            Analytics.Param(Analytics.Param.ParamId.IS_LISTED, properties.isListed.toString()),
            Analytics.Param(Analytics.Param.ParamId.IS_LIVE, properties.isLive.toString()),
            Analytics.Param(Analytics.Param.ParamId.IS_PRIVATE, properties.isPrivate.toString()),
            Analytics.Param(Analytics.Param.ParamId.IS_REPEATING_EVENT, properties.isRepeatingEvent.toString()),
            Analytics.Param(Analytics.Param.ParamId.EVENT_STATUS, properties.eventStatus.toString()),
            Analytics.Param(Analytics.Param.ParamId.EVENT_CURRENCY, properties.eventCurrency.toString()),
            Analytics.Param(Analytics.Param.ParamId.EVENT_START_DATE, properties.eventStartDate),
            Analytics.Param(Analytics.Param.ParamId.EVENT_END_DATE, properties.eventEndDate.toString()),
            Analytics.Param(Analytics.Param.ParamId.HAS_URGENCY_SIGNALS, properties.hasUrgencySignals.toString()),
            Analytics.Param(Analytics.Param.ParamId.HAS_EARLY_BIRD_URGENCY_SIGNAL, properties.hasEarlyBirdUrgencySignal.toString()),
            Analytics.Param(Analytics.Param.ParamId.HAS_NEW_URGENCY_SIGNAL, properties.hasNewUrgencySignal.toString()),
            Analytics.Param(Analytics.Param.ParamId.HAS_POPULAR_URGENCY_SIGNAL, properties.hasPopularUrgencySignal.toString()),
            Analytics.Param(Analytics.Param.ParamId.HAS_FEW_TICKETS_LEFT_URGENCY_SIGNAL, properties.hasFewTicketsLeftUrgencySignal.toString()),
            Analytics.Param(Analytics.Param.ParamId.HAS_SALES_END_SOON_URGENCY_SIGNAL, properties.hasSalesEndSoonUrgencySignal.toString()),
            Analytics.Param(Analytics.Param.ParamId.HAS_GOING_FAST_URGENCY_SIGNAL, properties.hasGoingFastUrgencySignal.toString()),
            Analytics.Param(Analytics.Param.ParamId.ACCEPT_REFUNDS, properties.acceptRefunds.toString()),
            Analytics.Param(Analytics.Param.ParamId.AGE_RESTRICTION, properties.ageRestriction),
            Analytics.Param(Analytics.Param.ParamId.EVENT_DURATION, properties.eventDuration.toString()),
            Analytics.Param(Analytics.Param.ParamId.EVENT_REGION, properties.eventRegion),
            Analytics.Param(Analytics.Param.ParamId.OPEN_DISCOUNT, properties.openDiscount.toString()),
            Analytics.Param(Analytics.Param.ParamId.OWNER_ID, properties.ownerId),
        )
}

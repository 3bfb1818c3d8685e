/*
 * Builds an Analytics.Event for the Back action under EventListingsCategory, with params made from
 * the event id and HasBack value given at construction; label and value are read-only to outside
 * code.
 */
package com.callevik.android.features.eventdetails.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.features.eventdetails.presentation.mapper.capitalize

/**
 * This class holds all the analytics information for the back button press.
 */
class BackAnalyticsEvent(
    private val eventId: String,
    private val hasBack: EventDetailsProperties.HasBack
) : Analytics.Event {
    /**
     * Starts null, and the private setter lets only this class change it.
     */
    override var label: String? = null
        private set
    /**
     * Uses the same read-only pattern as label.
     */
    override var value: Long? = null
        private set
    override val action = EventDetailsActions.Back
    override val category: Analytics.Category = EventListingsCategory
    /**
     * Builds a new two-entry list on each call; HAS_BACK gets the HasBack constant's name run
     * through capitalize.
     */
    override fun params(): List<Analytics.Param> {
        return listOf(
            Analytics.Param(
                name = Analytics.Param.ParamId.EVENT_ID,
                value = eventId
            ),
            Analytics.Param(
                name = Analytics.Param.ParamId.HAS_BACK,
                value = hasBack.name.capitalize()
            )
        )
    }
}

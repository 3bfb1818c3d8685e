/*
 * Models a press of the back button on the event detail screen as an analytics event in the event
 * listings category, sending the event id and the HasBack value as its parameters.
 */
package com.callevik.android.features.eventdetail.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.features.eventdetail.presentation.mapper.capitalize

/**
 * Class that encapsulates the back button analytics event
 */
class BackAnalyticsEvent(
    private val eventId: String,
    private val hasBack: EventDetailProperties.HasBack
) : Analytics.Event {

    override val label: String? = null
    override val value: Long? = null
    /**
     * The action is always the Back object, whose reported string is "Back".
     */
    override val action: EventDetailActions.Back = EventDetailActions.Back

    override val category: Analytics.Category
        get() = EventListingsCategory

    /**
     * The parameters come in a fixed order, event id first and then the HasBack name passed
     * through capitalize.
     */
    override fun params(): List<Analytics.Param> {
        return listOf(
            Analytics.Param(
                Analytics.Param.ParamId.EVENT_ID,
                eventId
            ),
            Analytics.Param(
                Analytics.Param.ParamId.HAS_BACK,
                hasBack.name.capitalize()
            )
        )
    }
}

/*
 * An analytics event for the back action on event detail, filed under the event-listings category
 * with no label or value, that sends the event id and the hasBack value.
 */
package com.callevik.android.features.eventdetail.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param
import com.callevik.android.language.core.text.capitalize

class BackAnalyticsEvent(
    private val eventId: String,
    private val hasBack: EventDetailProperties.HasBack,
) : Event {
    override val label: String? = null
    override val value: Long? = null
    override val action = EventDetailActions.Back
    override val category: Analytics.Category = EventListingsCategory

    /**
     * hasBack is sent as its name passed through capitalize, not as the raw value.
     */
    override fun params(): List<Param> {
        return listOf(
            Param(NetworkAnalyticsParamId.eventId, eventId),
            Param(NetworkAnalyticsParamId.hasBack, hasBack.name.capitalize()),
        )
    }
}

/*
 * Generic feed analytics event that attaches the search location as its only parameter when one is
 * given.
 */
package com.callevik.android.features.truefeed.domain.tracking

import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

internal class TrueFeedAnalyticsEvent(
    override val action: Event.Action,
    override val label: String? = null,
    override val value: Long? = null,
    locationDimension: String? = null,
) : Event {

    override val category: TrueFeedCategory = TrueFeedCategory()

    /**
     * Computed once at construction; any non-null location gives one param, and null gives an
     * empty list.
     */
    private val params = when {
        locationDimension != null -> {
            listOf(
                Param(
                    id = TrueFeedAnalyticsParamId.SearchLocation,
                    value = locationDimension,
                ),
            )
        }
        else -> emptyList()
    }

    override fun params(): List<Param> = params
}

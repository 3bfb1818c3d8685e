/*
 * Builds an analytics Event from the map that JavaScript passes to sendEvent, with params()
 * returning the converted params list.
 */
package com.callevik.attendee.react.bridge.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param
import com.facebook.react.bridge.ReadableMap

internal class ReactAnalyticsEvent(
    override val category: Analytics.Category,
    override val action: Event.Action,
    override val label: String?,
    override val value: Long?,
    private val params: List<Param>
) : Event {

    /**
     * Category and action are required, and the !! throws when either is absent. Label may be
     * null. Value is read as an Int only when the key exists, then widened to Long. A missing
     * params map gives an empty list.
     */
    constructor(map: ReadableMap) : this(
        category = ReactAnalyticsCategory(map.getString("category")!!),
        action = ReactAnalyticsAction(map.getString("action")!!),
        label = map.getString("label"),
        value = if (map.hasKey("value")) map.getInt("value").toLong() else null,
        params = map.getMap("params")?.toAnalyticsParams() ?: listOf()
    )

    override fun params(): List<Param> = params
}

package com.callevik.attendee.react.bridge.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Param
import com.facebook.react.bridge.ReadableMap

/**
 * A screen view sent from JavaScript: the screen's name is its id, and its custom dimensions are
 * the screen's params.
 */
internal class ReactAnalyticsScreen(
    override val id: String,
    private val customDimensions: ReadableMap,
) : Analytics.Screen {

    override fun params(): List<Param> = customDimensions.toAnalyticsParams()
}

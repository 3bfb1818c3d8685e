/*
 * Holds one shared time-to-interactive trace for the feed feature, labelled "Events", reachable
 * without creating an instance.
 */
package com.callevik.android.features.truefeed.analytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

internal class TrueFeedTrace {
    companion object {
        val events = Trace(Feature.Feed, "Events", traceType = TraceType.TTI)
    }
}

/*
 * Defines one shared trace for the Search feature, with the key "search_time_to_content" and type
 * TTI.
 */
package com.callevik.android.features.search.domain.tracking

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

object SearchTrace {
    val content: Trace = Trace(Feature.Search, "search_time_to_content", TraceType.TTI)
}

/*
 * Holds an event's id, name, analytics category, label and bookmark flag as one value with
 * read-only properties.
 */
package com.callevik.android.features.eventdetail.presentation

import com.callevik.legacy.common.analytics.AnalyticsCategory

data class LikeableEvent(
    val eventId: String,
    val name: String,
    val category: AnalyticsCategory,
    val label: String,
    val bookmark: Boolean
)

/*
 * Immutable value describing an event that can be liked.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.legacy.common.analytics.AnalyticsCategory

/**
 * Only eventId and name are public, but the private fields still affect equality and toString.
 */
data class LikeableEvent(
    val eventId: String,
    val name: String,
    private val category: AnalyticsCategory,
    private val label: String,
    private val bookmark: Boolean,
)

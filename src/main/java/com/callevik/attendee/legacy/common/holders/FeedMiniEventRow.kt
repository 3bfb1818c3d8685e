/*
 * Row for a half-width mini event card that keeps only the event id; MiniEventHolder loads the
 * event while binding and gives onClickHandler that event with this row's rank.
 */
package com.callevik.attendee.legacy.common.holders

import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.models.destination.DestinationEvent

class FeedMiniEventRow(
    category: AnalyticsCategory,
    val eventId: String,
    val label: AnalyticsLabel,
    val promoted: Boolean,
    val rank: Int,
    val onClickHandler: (DestinationEvent, Int) -> Unit,
) : EventBaseRow(
    MiniEventHolder.Companion.newInstance,
    category,
    isFullWidth = false,
)

/*
 * Row for a large event card that holds only the event id and display options. LargeEventHolder
 * loads everything else from the database.
 */
package com.callevik.attendee.legacy.event.holders

import com.callevik.legacy.common.analytics.AnalyticsCategory

class LargeEventRow(
    category: AnalyticsCategory,
    val eventId: String,
    val label: String,
    val showMoreLabel: Boolean = true,
    val onClickHandler: (() -> Unit)? = null
) : EventBaseRow(
    holderCreator = LargeEventHolder.newInstance,
    category = category,
    hasActiveControl = false
)

/*
 * Holds the data SmallEventHolder binds into an event card, and passes the analytics category and
 * dimension, with the holder factory, to EventBaseRow.
 */
package com.callevik.attendee.legacy.common.holders

import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.utilities.AnalyticsDimension

/**
 * The holder uses eventId for a database lookup only when event is null.
 */
class SmallEventRow(
    category: AnalyticsCategory,
    customDimension: AnalyticsDimension? = null,
    val eventId: String,
    val label: String,
    val showMoreLabel: Boolean = true,
    val onClickHandler: (() -> Unit)? = null,
    private val showShareButton: Boolean,
    val showSaveButton: Boolean = true,
    val customDescription: String? = null,
    val event: DestinationEvent? = null,
) : EventBaseRow(SmallEventHolder.newInstance, category = category, customDimension = customDimension)

/*
 * Abstract base for event rows: it passes the holder factory and full-width flag to BaseRow and
 * adds an analytics category plus an optional custom dimension.
 */
package com.callevik.attendee.legacy.common.holders

import android.view.ViewGroup
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.utilities.AnalyticsDimension

abstract class EventBaseRow(
    newHolder: (ViewGroup) -> BaseHolder,
    val category: AnalyticsCategory,
    val customDimension: AnalyticsDimension? = null,
    isFullWidth: Boolean = true,
) : BaseRow(newHolder, isFullWidth)

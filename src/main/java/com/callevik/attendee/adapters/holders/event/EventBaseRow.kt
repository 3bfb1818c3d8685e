/*
 * Base class for the event rows (LargeEventRow, FeedMiniEventRow): it keeps the analytics category
 * as a property and passes the holder factory and full-width flag to BaseRow, which defaults to
 * full width.
 */
package com.callevik.attendee.adapters.holders.event

import android.view.ViewGroup
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.shared.utilities.Analytics

abstract class EventBaseRow(newHolder: (ViewGroup) -> BaseHolder,
                            val category: Analytics.GACategory,
                            isFullWidth: Boolean = true) :
        BaseRow(newHolder, isFullWidth)

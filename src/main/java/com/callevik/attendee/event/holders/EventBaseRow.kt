/*
 * Base row for event lists, passing the holder factory and width flag to BaseRow and keeping the
 * analytics category holders log under.
 */
package com.callevik.attendee.event.holders

import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.common.analytics.GACategory

abstract class EventBaseRow(
        newHolder: (viewGroup: ViewGroup) -> BaseHolder,
        val category: GACategory,
        isFullWidth: Boolean = true
) : BaseRow(newHolder, isFullWidth)

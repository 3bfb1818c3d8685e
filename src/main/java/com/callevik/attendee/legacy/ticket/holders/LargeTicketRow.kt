/*
 * Holds what a large ticket card needs: the event id, analytics category and label, the lifecycle
 * owner for the countdown, the click callback, an optional dismiss callback and a greying flag.
 */
package com.callevik.attendee.legacy.ticket.holders

import androidx.lifecycle.LifecycleOwner
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.common.analytics.AnalyticsCategory

open class LargeTicketRow(
    val category: AnalyticsCategory,
    val eventId: String,
    val label: String,
    val lifecycleOwner: LifecycleOwner,
    val clearListener: ((eventId: String) -> Unit)? = null,
    val clickListener: (eventId: String) -> Unit,
    val desaturate: Boolean = false
) :
    BaseRow(LargeTicketHolder.newInstance)

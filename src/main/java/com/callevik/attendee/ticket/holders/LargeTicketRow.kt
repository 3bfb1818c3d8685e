package com.callevik.attendee.ticket.holders

import androidx.lifecycle.LifecycleOwner
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.common.analytics.GACategory

/**
 * Row class for LargeTicketHolder
 * @param category GACategory tracking source
 * @param eventId String of event associated with this ticket
 * @param label String label for analytics
 * @param analyticsClickHandler (() -> Unit)? handler for click analytics
 * @param lifecycleOwner LifecycleOwner for countdown timer
 * @param clearListener ((id: String) -> Unit)? optional handler for the dismiss button
 * @param clickListener (id: String) -> Unit handler for clicks on the ticket
 */
open class LargeTicketRow(
    val category: GACategory,
    val eventId: String,
    val label: String,
    val analyticsClickHandler: (() -> Unit)?,
    val affCode: AffiliateCode,
    val lifecycleOwner: LifecycleOwner,
    val clearListener: ((id: String) -> Unit)? = null,
    val clickListener: (id: String) -> Unit,
    val desaturate: Boolean = false
) : BaseRow(viewHolderFactory = LargeTicketHolder.newInstance)

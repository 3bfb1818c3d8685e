/*
 * Holds one ticket card's event id, analytics data and callbacks; clearListener enables dismissal
 * and desaturate greys the card out.
 */
package com.callevik.attendee.adapters.holders.event

import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.utilities.AffiliateCode
import com.callevik.shared.utilities.Analytics

open class LargeTicketRow(
        val category: Analytics.GACategory,
        val eventId: String,
        val label: String,
        val analyticsClickHandler: (() -> Unit)?,
        val affCode: AffiliateCode,
        val clearListener: ((String) -> Unit)? = null,
        val clickListener: ((String) -> Unit),
        val desaturate: Boolean = false
) : BaseRow(LargeTicketHolder.newInstance)

/*
 * Section header model. titleColorRes defaults to the body text colour and stays mutable for later
 * recolouring.
 */
package com.callevik.attendee.adapters.holders.common

import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseRow

class SectionHeaderRow(
    var titleColorRes: Int = R.color.body_text,
    val showDivider: Boolean,
    val title: String
) : BaseRow(SectionHeaderHolder.newInstance)

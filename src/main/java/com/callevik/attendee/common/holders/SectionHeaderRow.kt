package com.callevik.attendee.common.holders

import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseRow

/**
 * Row for use with [SectionHeaderHolder].
 * @param titleColorRes the color for the section name text
 * @param showDivider should the divider be displayed?
 * @param title the section header
 */
class SectionHeaderRow(var titleColorRes: Int = R.color.body_text, val showDivider: Boolean, val title: String) : BaseRow(com.callevik.attendee.common.holders.SectionHeaderHolder.newInstance)

package com.callevik.attendee.legacy.common.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow

/**
 *
 * This is the row holder that will hold the SmallErrorHolder
 *
 */
class SmallErrorRow(val onClick: (() -> Unit)? = null) : BaseRow(SmallErrorHolder.newInstance), StateRow

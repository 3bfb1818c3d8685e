package com.callevik.attendee.adapters.holders.more

import com.callevik.attendee.adapters.BaseRow

/**
 * A [BaseRow] for [MoreNoIconHolder]
 */
class MoreNoIconRow(val title: String, val onClickListener: () -> Unit) : BaseRow(
    holderInstance = MoreNoIconHolder.newInstance
)

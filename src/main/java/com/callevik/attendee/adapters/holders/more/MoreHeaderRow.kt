package com.callevik.attendee.adapters.holders.more

import com.callevik.attendee.adapters.BaseRow
import com.callevik.models.common.UserProfile

/**
 * A [BaseRow] for [MoreHeaderHolder]
 */
class MoreHeaderRow(val user: UserProfile, val onClickListener: () -> Unit) : BaseRow(
    holderInstance = MoreHeaderHolder.newInstance
)

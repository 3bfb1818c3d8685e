package com.callevik.attendee.common.holders

import com.callevik.attendee.common.adapters.BaseRow

/**
 * Row showing a title that runs [onClickListener] when tapped.
 */

class ViewMoreRow(
    val title: String,
    val onClickListener: () -> Unit
) : BaseRow(ViewMoreHolder.newInstance)

/*
 * A tappable row holding a title and a click callback, displayed by ViewMoreHolder.
 */
package com.callevik.attendee.legacy.common.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow

class ViewMoreRow(
    val title: String,
    val onClickListener: () -> Unit
) : BaseRow(ViewMoreHolder.newInstance)

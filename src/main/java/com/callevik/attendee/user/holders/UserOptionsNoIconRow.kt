/*
 * Text-only option row holding a title, a tap callback and an optional new label, drawn by
 * UserOptionsNoIconHolder.
 */
package com.callevik.attendee.user.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.utilities.NewLabelData

class UserOptionsNoIconRow(
    val title: String,
    val onClickListener: () -> Unit,
    val newLabel: NewLabelData? = null,
) : BaseRow(UserOptionsNoIconHolder.newInstance)

/*
 * Holds the text, click action and optional new label for one no-icon option entry.
 */
package com.callevik.attendee.legacy.user.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.utilities.NewLabelData

class UserOptionsNoIconRow(
    val title: String,
    val onClickListener: () -> Unit,
    val newLabel: NewLabelData? = null
) : BaseRow(UserOptionsNoIconHolder.newInstance)

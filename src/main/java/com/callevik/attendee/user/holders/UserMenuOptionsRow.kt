/*
 * Menu row data: a title, a tap callback, an optional icon shown only when showIcon is true, and
 * optional new-label data.
 */
package com.callevik.attendee.user.holders

import android.graphics.drawable.Drawable
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.utilities.NewLabelData

class UserMenuOptionsRow(
    val title: String,
    val onClick: () -> Unit,
    val showIcon: Boolean = false,
    val icon: Drawable? = null,
    val newLabel: NewLabelData? = null
) : BaseRow(UserMenuOptionsHolder.newInstance)

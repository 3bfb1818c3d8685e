/*
 * Data for UserMenuOptionsHolder: a non-null icon shows only when showIcon is set, and clicking
 * bumps newLabel's key via increaseRemoteTweakVersion.
 */
package com.callevik.attendee.legacy.user.holders

import android.graphics.drawable.Drawable
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.utilities.NewLabelData

class UserMenuOptionsRow(
    val title: String,
    val onClick: () -> Unit,
    val showIcon: Boolean = false,
    val icon: Drawable? = null,
    val newLabel: NewLabelData? = null
) :
    BaseRow(rowHolderInit = UserMenuOptionsHolder.Companion.newInstance)

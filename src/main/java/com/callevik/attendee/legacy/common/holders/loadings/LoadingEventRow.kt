/*
 * Row model for a loading-event placeholder, whose view is built by
 * LoadingEventHolder.newInstance.
 */
package com.callevik.attendee.legacy.common.holders.loadings

import androidx.annotation.DrawableRes
import com.callevik.attendee.legacy.common.adapters.BaseRow

class LoadingEventRow(
    @DrawableRes val backgroundRes: Int,
    val startOffset: Long
) : BaseRow(LoadingEventHolder.newInstance, false)

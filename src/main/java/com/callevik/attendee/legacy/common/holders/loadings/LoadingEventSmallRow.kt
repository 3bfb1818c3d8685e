/*
 * Carries the offset and background resource read by LoadingEventSmallHolder, and registers that
 * holder's factory as non-clickable.
 */
package com.callevik.attendee.legacy.common.holders.loadings

import com.callevik.attendee.legacy.common.adapters.BaseRow

class LoadingEventSmallRow(
        val offset: Int,
        val backgroundRes: Int
) : BaseRow(
        holderFactory = LoadingEventSmallHolder.newInstance,
        clickable = false
)

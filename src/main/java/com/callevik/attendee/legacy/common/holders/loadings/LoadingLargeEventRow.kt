/*
 * Carries the offset and background resource read by LoadingLargeEventHolder, and registers that
 * holder's factory as non-clickable.
 */
package com.callevik.attendee.legacy.common.holders.loadings

import com.callevik.attendee.legacy.common.adapters.BaseRow

class LoadingLargeEventRow(
        val offset: Int,
        val backgroundRes: Int
) : BaseRow(
        holderFactory = LoadingLargeEventHolder.newInstance,
        clickable = false
)

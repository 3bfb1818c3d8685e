/*
 * Row data for the event placeholder: background resource and animator start offset, defaulting to
 * zero.
 */
package com.callevik.attendee.common.holders.loadings

import com.callevik.attendee.common.adapters.BaseRow

class LoadingEventRow (
    val backgroundRes: Int,
    val startOffset: Long = 0): BaseRow(LoadingEventHolder.newInstance, false)

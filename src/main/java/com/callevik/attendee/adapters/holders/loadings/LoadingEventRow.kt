/*
 * Carries a background resource and start offset (default 0) for LoadingEventHolder.
 */
package com.callevik.attendee.adapters.holders.loadings

import com.callevik.attendee.adapters.BaseRow

class LoadingEventRow(val backgroundRes: Int, val startOffset: Long = 0) : BaseRow(LoadingEventHolder.newInstance, false)

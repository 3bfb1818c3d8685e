/*
 * Carries a background resource and start offset (default 0) for LoadingProfileHolder.
 */
package com.callevik.attendee.adapters.holders.loadings

import com.callevik.attendee.adapters.BaseRow

class LoadingProfileRow(val backgroundRes: Int, val startOffset: Long = 0) : BaseRow(LoadingProfileHolder.newInstance, false)

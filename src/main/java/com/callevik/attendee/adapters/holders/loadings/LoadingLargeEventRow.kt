/*
 * Carries the stagger index and background resource for LoadingLargeEventHolder.
 */
package com.callevik.attendee.adapters.holders.loadings

import com.callevik.attendee.adapters.BaseRow

class LoadingLargeEventRow(val offset: Int, val backgroundRes: Int) : BaseRow(LoadingLargeEventHolder.newInstance, false)

/*
 * Carries the row's stagger index and background resource for LoadingEventSmallHolder.
 */
package com.callevik.attendee.adapters.holders.loadings

import com.callevik.attendee.adapters.BaseRow

class LoadingEventSmallRow(val offset: Int, val backgroundRes: Int) : BaseRow(LoadingEventSmallHolder.newInstance, false)

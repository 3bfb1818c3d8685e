/*
 * Row data for the small event placeholder: stagger offset and background resource.
 */
package com.callevik.attendee.common.holders.loadings

import com.callevik.attendee.common.adapters.BaseRow

class LoadingEventSmallRow (
    val offset: Int,
    val backgroundRes: Int): BaseRow(LoadingEventSmallHolder.newInstance, false)

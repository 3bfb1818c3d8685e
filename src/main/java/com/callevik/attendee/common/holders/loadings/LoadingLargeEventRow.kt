/*
 * Row data for the large event placeholder: stagger offset and background resource.
 */
package com.callevik.attendee.common.holders.loadings

import com.callevik.attendee.common.adapters.BaseRow

class LoadingLargeEventRow (
    val offset: Int,
    val backgroundRes: Int): BaseRow(LoadingLargeEventHolder.newInstance, false)

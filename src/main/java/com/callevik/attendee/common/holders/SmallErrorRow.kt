/*
 * Row marked as a StateRow whose tap calls the optional onClick.
 */
package com.callevik.attendee.common.holders

import com.callevik.attendee.common.adapters.BaseRow

class SmallErrorRow(
    val onClick: (() -> Unit)? = null,
) : BaseRow(SmallErrorHolder.newInstance), StateRow

/*
 * Appends placeholder rows to a CommonAdapter on the UI thread: one title row followed by event
 * rows.
 */
package com.callevik.attendee.common.extensions

import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.common.holders.loadings.LoadingEventRow
import com.callevik.attendee.common.holders.loadings.LoadingTitleRow
import com.callevik.common.utilities.runOnUI

/**
 * Add the loading rows. Default quantity is 4
 */
fun CommonAdapter.addEventLoadingRows(qty: Int = 4) {
    runOnUI {
        // Negative counts become 0. With qty=4 the list has five rows: a title, then event rows
        // indexed 0 to 3.
        addAll(MutableList(qty.coerceAtLeast(0) + 1) {
            if (it == 0)
                LoadingTitleRow(R.color.background)
            else
                LoadingEventRow(R.color.background, it - 1)
        })
    }
}

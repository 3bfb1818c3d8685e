/*
 * Fills a CommonAdapter with placeholder rows that stand in for content still loading.
 */
package com.callevik.attendee.legacy.common.extensions

import com.callevik.attendee.R
import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.common.holders.loadings.LoadingEventRow
import com.callevik.attendee.legacy.common.holders.loadings.LoadingTitleRow
import com.callevik.legacy.common.utilities.runOnUI

fun CommonAdapter.addEventLoadingRows(qty: Int = 4) {
    // The rows are built and handed to the adapter in a single addAll call inside runOnUI.
    runOnUI {
        buildList {
            add(LoadingTitleRow(R.color.background))
            // One title row comes first, then qty event rows with ids 0 to qty-1. The default of 4
            // adds five rows, and qty 0 adds only the title.
            repeat(qty) { index ->
                add(LoadingEventRow(R.color.background, index.toLong()))
            }
        }.let {
            addAll(it)
        }
    }
}

package com.callevik.legacy.components.kotlin

import androidx.recyclerview.widget.RecyclerView
import com.callevik.legacy.components.R
import com.callevik.legacy.components.ui.DividerItemDecoration

/**
 * @param full Whether to use the full-width divider instead of the padded one
 */
fun RecyclerView.addDivider(full: Boolean = false, afterLast: Boolean = false) {
    val divider = if (full) {
        R.drawable.list_divider_horizontal_full
    } else {
        R.drawable.list_divider_horizontal_padded
    }
    // afterLast is accepted but not passed on; every call adds another decoration, so calling
    // twice doubles dividers.
    this.addItemDecoration(
            DividerItemDecoration(this.context, divider)
    )
}

package com.callevik.attendee.common.extensions

import com.callevik.common.logs.ELog
import com.google.android.material.appbar.AppBarLayout
import java.util.WeakHashMap

/**
 * Last known status for each bar. The map holds weak references to the bars, so entries go
 * once a bar is no longer in use.
 */
private val headersStatus = WeakHashMap<AppBarLayout, CollapseStatus>()

fun AppBarLayout.addOnCollapseListener(onCollapse: () -> Unit, onOpen: () -> Unit) {
    // No callback fires on the first offset change, because no previous status exists yet. That
    // change only records the status.
    addOnOffsetChangedListener { _, i ->
        headersStatus[this]?.let { status ->
            if (status == CollapseStatus.OPEN && isHeaderCollapsed()) {
                onCollapse()
            } else if (status == CollapseStatus.COLLAPSE && !isHeaderCollapsed()) {
                onOpen()
            }
        }

        val newStatus = if (isHeaderCollapsed()) {
            CollapseStatus.COLLAPSE
        } else {
            CollapseStatus.OPEN
        }
        headersStatus[this] = newStatus
    }
}

fun AppBarLayout.isCollapsed(): Boolean {
    ELog.i("isCollpased. Status:  ${headersStatus[this]}, b  : ${this.isHeaderCollapsed()}")
    // Falls back to the last recorded status when the geometry check reports open.
    return this.isHeaderCollapsed() || headersStatus[this]?.let { return@let it == CollapseStatus.COLLAPSE} == true
}

private fun AppBarLayout.isHeaderCollapsed(): Boolean {
    // Any difference between height and bottom counts as collapsed, so a partial scroll counts
    // too.
    return height - bottom != 0
}

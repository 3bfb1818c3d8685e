package com.callevik.attendee.legacy.common.extensions

import com.google.android.material.appbar.AppBarLayout

fun AppBarLayout.addOnCollapseListener(onCollapse: () -> Unit, onOpen: () -> Unit) {
    addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ ->
        if (isCollapsed()) {
            onCollapse()
        } else if (!isCollapsed()) {
            onOpen()
        }
    })
}

/**
 * Treated as collapsed whenever bottom differs from height, i.e. any scroll offset at all, not
 * only full collapse.
 */
fun AppBarLayout.isCollapsed(): Boolean {
    return height - bottom != 0
}

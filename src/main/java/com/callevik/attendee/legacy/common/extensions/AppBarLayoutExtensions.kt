/*
 * Adds AppBarLayout extensions that report collapse or expansion on every offset change, and that
 * allow or block dragging the bar through its CoordinatorLayout behavior.
 */
package com.callevik.attendee.legacy.common.extensions

import androidx.coordinatorlayout.widget.CoordinatorLayout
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

fun AppBarLayout.isCollapsed(): Boolean {
    // The bar counts as expanded only when bottom equals height, that is when its top sits at
    // zero. With height 200, bottom 200 means expanded, while bottom 56, or even 199, means
    // collapsed.
    return height - bottom != 0
}

/** Defines whether or not we're allowed to move the collapsing toolbar. */
fun AppBarLayout.enableScrolling(isEnabled: Boolean) {
    // Both casts throw ClassCastException unless the bar is a CoordinatorLayout child whose
    // behavior is an AppBarLayout.Behavior.
    val params = this.layoutParams as CoordinatorLayout.LayoutParams
    val behavior = params.behavior as AppBarLayout.Behavior
    // Each call installs a new drag callback, so the most recent isEnabled value decides.
    behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return isEnabled
        }
    })
}

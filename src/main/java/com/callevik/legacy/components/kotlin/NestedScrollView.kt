package com.callevik.legacy.components.kotlin

import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * Extension method to auto scroll to a child view.
 * Returns immediately if parameter passed is null.
 */
fun NestedScrollView.scrollToView(view: View?) {
    view ?: return
    val height = view.height
    var top = view.top
    var parent = view.parent
    // Sums offsets of each ancestor until reaching the direct child of this scroll view, giving
    // the view's top in that child's coordinates.
    while (parent is View && parent.parent != this) {
        top += parent.top
        parent = parent.parent
    }
    // The view is not inside a direct child of this scroll view
    if (parent !is View) return
    // Centres the view, e.g. top 900, scroll height 600, view height 100 gives 900 - 300 + 50 =
    // 650.
    val scrollTo = top - this.height / 2 + height / 2
    // Posted so the scroll runs after any pending layout pass.
    this.post { this.smoothScrollTo(0, scrollTo) }
}

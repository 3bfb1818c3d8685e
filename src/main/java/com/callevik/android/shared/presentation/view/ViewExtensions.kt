/*
 * Measures what fraction of a view's measured size is visible on each axis, and checks both
 * fractions against a threshold.
 */
package com.callevik.android.shared.presentation.view

import android.graphics.Rect
import android.view.View

fun View.getVisibleHeightPercentage(): Double {
    val rect = Rect()
    val isVisible = getLocalVisibleRect(rect)
    val height = rect.height().toDouble()
    val viewHeight = measuredHeight
    return if (isVisible) height / viewHeight else 0.0
}

fun View.getVisibleWidthPercentage(): Double {
    val rect = Rect()
    val isVisible = getLocalVisibleRect(rect)
    val width = rect.width().toDouble()
    val viewWidth = measuredWidth
    return if (isVisible) width / viewWidth else 0.0
}

fun View?.isVisible(threshold: Float): Boolean {
    val minPercentage = threshold.toDouble()
    // A null view counts as not visible, as does a view with either axis below the threshold. For
    // example, with threshold 0.5, a view showing 60% of its height and 40% of its width gives
    // false.
    return this != null && getVisibleHeightPercentage() >= minPercentage && getVisibleWidthPercentage() >= minPercentage
}

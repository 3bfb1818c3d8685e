package com.callevik.attendee.legacy.common.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.callevik.legacy.common.logs.ELog

/**
 * The set running on each view, so that a new animation cancels the one before it and starts from
 * the values already reached; an entry goes when its animation ends.
 */
private val viewAnimations = mutableMapOf<View, AnimatorSet>()

/** Scales [view] from [start] to [target] and moves it vertically from [yStart] to [yEnd] (pixels). */
fun animateTopTranslate(
    view: View,
    start: Float,
    target: Float,
    yStart: Float,
    yEnd: Float,
    duration: Long = 300L,
    callback: (() -> Unit)? = null,
) = animate(view, start, target, duration, callback, ValueAnimator.ofFloat(yStart, yEnd).apply {
    addUpdateListener { view.translationY = it.animatedValue as Float }
})

/** As the vertical one, with a horizontal move from [xStart] to [xEnd] alongside. */
fun animateTopTranslate(
    view: View,
    start: Float,
    target: Float,
    yStart: Float,
    yEnd: Float,
    xStart: Float,
    xEnd: Float,
    duration: Long = 300L,
    callback: (() -> Unit)? = null,
) = animate(view, start, target, duration, callback, ValueAnimator.ofFloat(yStart, yEnd).apply {
    addUpdateListener { view.translationY = it.animatedValue as Float }
}, ValueAnimator.ofFloat(xStart, xEnd).apply {
    addUpdateListener { view.translationX = it.animatedValue as Float }
})

private fun animate(view: View, start: Float, target: Float, duration: Long, callback: (() -> Unit)?,
                    yTranslate: ValueAnimator, vararg others: ValueAnimator) {
    val animationSet = AnimatorSet()
    // The vertical animator carries the listener, so the callback and the map clean-up run once
    // for the whole set.
    yTranslate.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            viewAnimations[view]?.let {
                it.cancel()
                ELog.i("canceling animation")
            }
            viewAnimations[view] = animationSet
        }

        override fun onAnimationEnd(animation: Animator) {
            callback?.invoke()
            viewAnimations.remove(view)
        }
    })
    val animators = listOf(ObjectAnimator.ofFloat(view, "scaleY", start, target),
        ObjectAnimator.ofFloat(view, "scaleX", start, target), yTranslate) + others
    animators.forEach { it.duration = duration }
    view.pivotX = 0.5f
    view.pivotY = 0.5f
    animationSet.playTogether(animators)
    animationSet.start()
}

/** The view's top in its direct parent's coordinates. */
fun View.getRelativeTop(): Int {
    val rect = Rect()
    getDrawingRect(rect)
    (parent as ViewGroup).offsetDescendantRectToMyCoords(this, rect)
    return rect.top
}

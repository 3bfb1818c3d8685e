package com.callevik.attendee.utilities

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
 * Holds at most one running set per view so that a new animation can cancel the one before it. An
 * entry stays until its animation ends.
 */
private val viewAnimations = mutableMapOf<View, AnimatorSet>()
/**
 * This function will translate a view with animations, to create an easy animation to a new position
 * @param [start] is the scale of the view when translating, where 1f is full scale and 0f is scaled out
 * @param [target] is the scale of the view at the end of the animation.
 * @param [yStart] is the value the view starts at, in pixels, from the normal position
 * @param [yEnd] is the value the view ends at, in pixels.  Negatives translate top (up) and positives translate bottom (down)
 * @param [duration] is the duration of the animation in milliseconds
 * */
fun View.animateTopTranslate(start: Float, target: Float, yStart: Float, yEnd: Float, duration: Long = 300L, callback: (() -> Unit)? = null) {
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", start, target)
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", start, target)
    val translate = ValueAnimator.ofFloat(yStart, yEnd)
    val set = AnimatorSet()

    translate.addUpdateListener { animation -> this@animateTopTranslate.translationY = animation.animatedValue as Float }
    translate.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator?) {
            super.onAnimationStart(animation)
            // Registering in onAnimationStart means that a set started twice in one frame only
            // cancels the older set once the new one begins.
            viewAnimations[this@animateTopTranslate]?.let {
                it.cancel()
                ELog.i("canceling animation")
            }
            viewAnimations.put(this@animateTopTranslate, set)
        }
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            // The callback also runs when the set is cancelled, because cancel still ends the
            // animation.
            callback?.invoke()
            // This removes the view's entry even if a newer set replaced it. That can leave the
            // newer set untracked.
            if (viewAnimations[this@animateTopTranslate] != null) viewAnimations.remove(this@animateTopTranslate)
        }
    })

    scaleY.duration = duration
    scaleX.duration = duration
    translate.duration = duration
    // The pivot is given in pixels, so 0.5f is about the top-left corner and not the centre;
    // scaling shrinks toward that corner.
    pivotX = 0.5f
    pivotY = 0.5f

    set.playTogether(scaleY, scaleX, translate)
    set.start()
}

/**
 * This function will translate a view with animations along both axes, to create an easy animation to a new position
 * @param [start] is the scale of the view when translating, where 1f is full scale and 0f is scaled out
 * @param [target] is the scale of the view at the end of the animation.
 * @param [yStart] is the vertical value the view starts at, in pixels, from the normal position
 * @param [yEnd] is the vertical value the view ends at, in pixels.  Negatives translate top (up) and positives translate bottom (down)
 * @param [xStart] is the horizontal value the view starts at, in pixels, from the normal position
 * @param [xEnd] is the horizontal value the view ends at, in pixels.  Negatives translate left and positives translate right
 * @param [duration] is the duration of the animation in milliseconds
 * */
fun View.animateTopTranslate(start: Float, target: Float, yStart: Float, yEnd: Float, xStart: Float, xEnd: Float, duration: Long = 300L, callback: (() -> Unit)? = null) {

    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", start, target)
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", start, target)
    val translateY = ValueAnimator.ofFloat(yStart, yEnd)
    val translateX = ValueAnimator.ofFloat(xStart, xEnd)
    val set = AnimatorSet()

    translateX.addUpdateListener { animation -> this@animateTopTranslate.translationX = animation.animatedValue as Float }

    translateY.addUpdateListener { animation -> this@animateTopTranslate.translationY = animation.animatedValue as Float }
    translateY.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator?) {
            super.onAnimationStart(animation)
            viewAnimations[this@animateTopTranslate]?.let {
                ELog.i("canceling animation")
                it.cancel()
            }
            viewAnimations[this@animateTopTranslate] = set
        }
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            callback?.invoke()
            if (viewAnimations[this@animateTopTranslate] != null) viewAnimations.remove(this@animateTopTranslate)
        }
    })

    scaleY.duration = duration
    scaleX.duration = duration
    translateY.duration = duration
    translateX.duration = duration
    pivotX = 0.5f
    pivotY = 0.5f

    set.playTogether(scaleY, scaleX, translateY, translateX)
    set.start()
}

fun View.getAbsoluteY() : Int {
    val outLocation = IntArray(2)
    this.getLocationOnScreen(outLocation)
    // Index 1 is the screen y; index 0 would be x.
    return outLocation[1]
}

fun View.getRelativeTop(): Int {
    val rect = Rect()
    this.getDrawingRect(rect)
    // This throws if the parent is not a ViewGroup, for example a detached view whose parent is
    // null.
    val parent = this.parent as ViewGroup
    // Converts the drawing rect into the direct parent's coordinates, so the result is relative to
    // that parent only.
    parent.offsetDescendantRectToMyCoords(this, rect)
    return rect.top
}

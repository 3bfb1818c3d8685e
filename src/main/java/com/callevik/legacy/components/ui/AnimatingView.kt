/*
 * Base view that runs a subclass-built ValueAnimator only while it is shown and attached.
 * Visibility changes and window attach start it, detach stops it, and each start builds a fresh
 * animator from createAnimator.
 */
package com.callevik.legacy.components.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

abstract class AnimatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null
    protected abstract fun createAnimator(): ValueAnimator

    override fun onVisibilityChanged(
        changedView: View,
        visibility: Int
    ) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE && !isInEditMode) {
            startAnimator()
        } else {
            stopAnimator()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Replays the current visibility on attach, so a view attached while already visible
        // starts animating without a separate visibility change.
        onVisibilityChanged(this, visibility)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimator()
    }

    fun startAnimator() {
        // Returns early while one is running, so repeated visibility callbacks never create a
        // second animator.
        if (animator?.isRunning == true) {
            return
        }
        animator = createAnimator().also {
            it.start()
        }
    }

    fun stopAnimator() {
        animator?.let {
            it.removeAllUpdateListeners()
            it.cancel()
        }
        animator = null
    }
}

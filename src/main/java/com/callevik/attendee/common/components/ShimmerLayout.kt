/*
 * Draws a pulsing solid overlay over its children while an animator exists. startAnimator sets the
 * overlay color and a start delay, then starts an endlessly reversing animator whose listener
 * updates the paint alpha and redraws. stopAnimator, also run on detach, cancels it and clears the
 * overlay.
 */
package com.callevik.attendee.common.components

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * A [android.widget.RelativeLayout] that adds a shimmer effect on top of its child views.
 */
class ShimmerLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
): RelativeLayout(context, attrs, defStyle) {

    internal var animator: ValueAnimator? = null
    internal val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.background)
        style = Paint.Style.FILL
    }
    internal var delay = 0L

    init {
        isClickable = true
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Drawn after the children so the overlay covers them. With no animator, nothing extra is
        // drawn.
        if (animator !== null) {
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimator()
    }

    @Synchronized
    fun startAnimator(position: Long, color: Int) {
        // A second start while one is running is ignored, so position and color apply only to the
        // first call.
        if (animator != null) return

        paint.color = ContextCompat.getColor(context, color)
        // Position 2 gives an 800 ms start delay. It must be set before createAnimator reads it.
        delay = position * 400
        animator = createAnimator().also { animator ->
            animator.start()
        }
    }

    fun stopAnimator() {
        animator?.run {
            removeAllUpdateListeners()
            cancel()
        }
        animator = null
        delay = 0
        paint.alpha = 0
        postInvalidateOnAnimation()
    }

    internal fun createAnimator(): ValueAnimator {
        // Alpha peaks at round(255 * 0.7) = 179, taking 800 ms each way before reversing.
        return ValueAnimator.ofFloat(0f, 0.7f).apply {
            duration = 800L
            startDelay = delay
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()

            addUpdateListener(UpdateListener(this@ShimmerLayout))

            // Clears the alpha that the new paint color brought, so the overlay stays invisible
            // until the first update.
            paint.alpha = 0
            postInvalidateOnAnimation()
        }
    }

    private class UpdateListener(layout: ShimmerLayout) : ValueAnimator.AnimatorUpdateListener {
        /**
         * Weak so that a running animator does not keep the layout alive. Once the layout is
         * collected, the next update cancels the animation.
         */
        internal var layoutReference = WeakReference(layout)

        override fun onAnimationUpdate(animation: ValueAnimator) {
            layoutReference.get()?.run {
                val value = animation.animatedValue as Float
                paint.alpha = (255 * value).roundToInt()
                postInvalidateOnAnimation()
            } ?: animation.cancel()
        }
    }
}

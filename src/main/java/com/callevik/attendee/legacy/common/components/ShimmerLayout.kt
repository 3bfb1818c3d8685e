/*
 * Draws a pulsing fill over its children as a loading placeholder while an animator is active.
 * startAnimator sets the fill color and a start delay based on the item's position, then builds a
 * ValueAnimator whose updates change the paint alpha and request a redraw. dispatchDraw paints the
 * fill after the children only while the animator field is non-null. stopAnimator, also called on
 * detach, clears the animator and fades the overlay out.
 */
package com.callevik.attendee.legacy.common.components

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

class ShimmerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    internal var animator: ValueAnimator? = null

    internal var delay = 0L

    internal val paint: Paint = Paint()

    init {
        paint.color = ContextCompat.getColor(context, R.color.background)
        paint.style = Paint.Style.FILL
        // Being clickable, the layout consumes taps instead of letting them reach views behind it.
        isClickable = true
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        animator?.let { canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimator()
    }

    @Synchronized
    fun startAnimator(position: Long, color: Int) {
        // A second call while an animation is running keeps the first color and delay.
        if (animator != null) return

        paint.color = ContextCompat.getColor(context, color)
        // Staggers neighbouring items. Position 2 gives an 800 ms start delay.
        delay = position * 400
        animator = createAnimator().also { animator ->
            animator.start()
        }
    }

    fun stopAnimator() {
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
        delay = 0L
        paint.alpha = 0
        postInvalidateOnAnimation()
    }

    internal fun createAnimator(): ValueAnimator {
        // The fraction is mapped to alpha in UpdateListener, so the overlay peaks near 178 out of
        // 255 and never becomes fully opaque.
        return ValueAnimator.ofFloat(0f, 0.7f).apply {
            duration = 800L
            startDelay = delay
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()

            addUpdateListener(UpdateListener(this@ShimmerLayout))

            paint.alpha = 0
            postInvalidateOnAnimation()
        }
    }

    private class UpdateListener(layout: ShimmerLayout) : ValueAnimator.AnimatorUpdateListener {
        /**
         * A weak reference lets the layout be collected while the infinite animator is still
         * running. When the reference is empty, the animation cancels itself.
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

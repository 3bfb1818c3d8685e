/*
 * Draws one tinted icon at a given point and animates it rising while fading out. showIcon cancels
 * any running animation, stores the anchor and drawable, and starts a ValueAnimator. Each animator
 * update moves anchorY, lowers drawableAlpha and requests a redraw, and onDraw centres the
 * drawable on the anchor. When the animation ends, the anchor and drawable are cleared, so onDraw
 * draws nothing until the next showIcon.
 */
package com.callevik.attendee.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.callevik.attendee.R

class NavigationPopupView : View {
    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {}

    private var anchorX: Int? = null
    private var anchorY: Int? = null
    private var drawable: Drawable? = null
    private var drawableAlpha = 1f
    var animator: ValueAnimator? = null

    fun showIcon(x: Int, y: Int, repeat: Int = 0, @DrawableRes icon: Int) {
        // Cancelling fires the old animator's end listener, which nulls the anchor and drawable
        // before they are reassigned below. This way the old run cannot clear the new icon later.
        animator?.cancel()
        anchorX = x
        anchorY = y
        // mutate gives this drawable its own state, so tint and alpha changes do not leak to other
        // users of the resource. If the resource cannot be loaded, no new animation starts.
        ContextCompat.getDrawable(context, icon)?.mutate()
            ?.let { DrawableCompat.wrap(it) }?.let { newDrawable ->
                drawable = newDrawable
                DrawableCompat.setTint(newDrawable, ContextCompat.getColor(context, R.color.primary_brand))
                drawableAlpha = 1f
                invalidate()
                animator = ValueAnimator.ofFloat(0f, 1f)?.apply {
                    // This is 24 dp in pixels: at density 2.0 the icon rises 48 px per cycle.
                    val popupShiftY = Math.round(
                        resources.displayMetrics.density * 24
                    )
                    duration = 1000
                    interpolator = DecelerateInterpolator()
                    // repeatCount counts extra cycles, so the default 0 plays once. Each repeat
                    // starts again from the captured y.
                    repeatCount = repeat
                    addUpdateListener {
                        val interpolatedTime = it.animatedValue as Float
                        // animatedValue is already interpolated. At a value of 0.5 with a 48 px
                        // shift, anchorY is y - 24 and the alpha is 0.5.
                        anchorY = y - Math.round(popupShiftY * interpolatedTime)
                        drawableAlpha = 1f - interpolatedTime
                        postInvalidateOnAnimation()
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            anchorX = null
                            anchorY = null
                            drawable = null
                        }
                    })
                    start()
                }
            }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val anchorX = anchorX ?: return
        val anchorY = anchorY ?: return
        val drawable = drawable ?: return
        // The half sizes use integer division, so an intrinsic width of 25 gives bounds from
        // anchorX-12 to anchorX+12, which is 24 px wide.
        drawable.setBounds(
            anchorX - drawable.intrinsicWidth / 2,
            anchorY - drawable.intrinsicHeight / 2,
            anchorX + drawable.intrinsicWidth / 2,
            anchorY + drawable.intrinsicHeight / 2
        )
        // Maps the 0..1 alpha onto Drawable's 0..255 range; for example, 0.5 becomes 128.
        drawable.alpha = Math.round(drawableAlpha * 255)
        drawable.draw(canvas)
    }
}

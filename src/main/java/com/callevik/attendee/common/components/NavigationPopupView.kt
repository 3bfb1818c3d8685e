/*
 * Draws one tinted icon that drifts upward and fades out from a given point, as a brief pop above
 * that point. showIcon records the anchor point and drawable, then starts a ValueAnimator whose
 * updates move anchorY and lower drawableAlpha. onDraw paints only while all three of anchorX,
 * anchorY and drawable are set. The end listener clears them, so once the animation finishes
 * nothing is drawn.
 */
package com.callevik.attendee.common.components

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
import com.callevik.attendee.activities.InnerMainActivity

class NavigationPopupView : View {

  constructor(context: Context) : super(context) {
    init(null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
      super(context, attrs, defStyleAttr) {
    init(attrs)
  }

  private fun init(attrs: AttributeSet?) {
  }

  var anchorX: Int? = null
  var anchorY: Int? = null
  var drawable: Drawable? = null
  var drawableAlpha: Float = 1f
  var animator: ValueAnimator? = null

  /**
   * repeatCount is set to repeat, so the animation plays repeat + 1 times in total. The context
   * must be an InnerMainActivity.MainActivity, or the cast in the update listener throws.
   */
  fun showIcon(x: Int, y: Int, repeat: Int = 0, @DrawableRes icon: Int) {
    // Cancelling runs the old animator's end listener, which nulls the anchor and drawable; doing
    // this first keeps that listener from wiping the values assigned below.
    animator?.cancel()
    anchorX = x
    anchorY = y
    // mutate() lets the tint change only this copy rather than every user of the same resource; if
    // the resource resolves to null, the method returns before any animator is created.
    drawable = ContextCompat.getDrawable(context, icon)?.let { unwrapped ->
      DrawableCompat.wrap(unwrapped.mutate()).also {
        DrawableCompat.setTint(it, ContextCompat.getColor(context, R.color.primary_brand))
      }
    } ?: return
    drawableAlpha = 1f
    invalidate()
    // Rise height in pixels, e.g. 24 dp at density 2.0 gives 48 px.
    @Suppress("MagicNumber") val popDistance = Math.round(24 * context.resources.displayMetrics.density)
    animator = ValueAnimator.ofFloat(0f, 1f)?.apply {
      duration = 1000L
      interpolator = DecelerateInterpolator()
      repeatCount = repeat

      addUpdateListener { animation ->
        val value = animation.animatedValue as Float
        // The value is already decelerated, so the icon moves fastest at first; with 48 px it sits
        // 24 px above y when value is 0.5.
        anchorY = y - Math.round(popDistance * value)
        // While the navigation bar is hidden the icon stays fully transparent but still animates.
        drawableAlpha = if ((context as InnerMainActivity.MainActivity).showNavigationBar()) {
          1f - value
        } else {
          0f
        }
        postInvalidateOnAnimation()
      }

      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          anchorX = null
          anchorY = null
          drawable = null
        }
      })
    }
    animator?.start()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    val anchorX = anchorX ?: return
    val anchorY = anchorY ?: return
    val drawable = drawable ?: return
    // Centres the drawable on the anchor, e.g. 48x48 at (100, 200) gives bounds (76, 176, 124,
    // 224).
    drawable.setBounds(
      anchorX - drawable.intrinsicWidth / 2,
      anchorY - drawable.intrinsicHeight / 2,
      anchorX + drawable.intrinsicWidth / 2,
      anchorY + drawable.intrinsicHeight / 2
    )
    // Maps 0..1 to 0..255, e.g. 0.5 gives 128.
    drawable.alpha = Math.round(255 * (this.drawableAlpha))
    drawable.draw(canvas)
  }
}

/*
 * Draws an endlessly spinning arc whose leading and trailing ends move along different eased
 * curves, so the arc grows and shrinks as it turns, fading along a sweep gradient from endColor
 * into startColor. Init reads the styled colors and thickness and sets up a round stroke paint.
 * onSizeChanged fits the drawing rect to the view. The animator from createAnimator writes
 * arcStart, arcEnd and a new shader on each frame, which onDraw then reads.
 */
package com.callevik.legacy.components.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.animation.PathInterpolatorCompat
import com.callevik.legacy.components.R

@SuppressLint("CanvasSize")
class LoadingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AnimatingView(context, attrs, defStyleAttr) {

    private val rect = RectF()
    private var arcPaint: Paint = Paint()
    private var startColor = 0
    private var endColor = 0
    private var thickness = 0
    private var arcStart = 0f
    private var arcEnd = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView)
        startColor = typedArray.getColor(R.styleable.LoadingView_startColor, ContextCompat.getColor(context, R.color.ui_500))
        // Defaults to a fully transparent version of the start color
        endColor = typedArray.getColor(R.styleable.LoadingView_endColor, startColor and 0x00ffffff)
        // Default stroke is 2 dp, so on a density of 3 it is 6 px.
        thickness = typedArray.getDimensionPixelSize(R.styleable.LoadingView_thickness, (2 * resources.displayMetrics.density).toInt())
        typedArray.recycle()
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeWidth = thickness.toFloat()
        arcPaint.strokeCap = Paint.Cap.ROUND
        arcPaint.isAntiAlias = true
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        if (isInEditMode) {
            arcStart = 90f
            arcEnd = 270f
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insets the rect by half the stroke plus one pixel so the round stroke stays inside the
        // view; with thickness 6 and w 100, left is 4 and right is 96.
        rect[(thickness / 2 + 1).toFloat(), (thickness / 2 + 1).toFloat(), (w - thickness / 2 - 1).toFloat()] = (h - thickness / 2 - 1).toFloat()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // Turns the canvas by the trailing end's share of a full turn; the -93 and the 3-degree
        // start angle add up to -90, so at arcEnd 0 the arc begins at twelve o'clock.
        canvas.rotate(360 * arcEnd - 93, (canvas.width / 2).toFloat(), (canvas.height / 2).toFloat())
        // The sweep is the gap between the two ends in degrees, plus 1 so a dot still shows when
        // they meet; at value 0 or 1 both ends are equal and the sweep is 1 degree.
        canvas.drawArc(rect, 3f, 360 * (arcStart - arcEnd) + 1, false, arcPaint)
        canvas.restore()
    }

    override fun createAnimator(): ValueAnimator {
        // The start curve rises early and the end curve late, so arcStart runs ahead of arcEnd in
        // mid-cycle and catches up by the end.
        val startInterpolator = PathInterpolatorCompat.create(.1f, 0f, .2f, 1f)
        val endInterpolator = PathInterpolatorCompat.create(.9f, 0f, .8f, 1f)
        val animator = ValueAnimator.ofFloat(0f, 1f)
        // One grow-and-shrink cycle lasts 1200 ms and restarts from 0 forever.
        animator.duration = 1200
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            arcStart = startInterpolator.getInterpolation(value)
            arcEnd = endInterpolator.getInterpolation(value)
            val cx = (measuredWidth / 2).toFloat()
            val cy = (measuredHeight / 2).toFloat()
            val colors = intArrayOf(endColor, startColor, startColor)
            // The color is transparent at angle 0 and reaches full startColor at 40% of the arc's
            // length; with a gap of 0.5 that point is 0.2 of the circle, or 72 degrees.
            val positions = floatArrayOf(0f, (arcStart - arcEnd) * .4f, 1f)
            val gradient = SweepGradient(cx, cy, colors, positions)
            arcPaint.shader = gradient
            // Queues onDraw for the next frame so it draws with the values just set.
            postInvalidateOnAnimation()
        }
        return animator
    }
}

/*
 * Draws an animated circular spinner. The ValueAnimator built in createAnimator eases one 0-to-1
 * value into two, arcStart and arcEnd. onDraw turns them into a rotated arc stroked with a sweep
 * gradient. onSizeChanged fits the arc's rectangle inside the view, inset so the rounded stroke is
 * not clipped. Colours and thickness come from layout attributes, and each animation frame
 * rebuilds the gradient and requests a redraw.
 */
package com.callevik.components.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.animation.PathInterpolatorCompat
import com.callevik.components.R

/**
 * Draws a circular loading spinner.
 */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AnimatingView(context, attrs, defStyleAttr) {
    private val rect = RectF()
    private var arcPaint = Paint()
    @ColorInt private var startColor: Int = 0
    @ColorInt private var endColor: Int = 0
    private var thickness: Int = 0
    private var arcStart = 0f
    private var arcEnd = 0f

    init {
        context.obtainStyledAttributes(attrs, R.styleable.LoadingView).apply {
            startColor = getColor(R.styleable.LoadingView_startColor, ContextCompat.getColor(context, R.color.ui_500))
            // Masking with 0xffffff clears the alpha byte, so by default the end colour is the
            // start colour fully transparent and the arc's tail fades out.
            endColor = getColor(R.styleable.LoadingView_endColor, startColor.and(0xffffff))
            // Defaults to 2 dp in pixels, for example 6 px at density 3.
            thickness = getDimensionPixelSize(
                    R.styleable.LoadingView_thickness,
                    (resources.displayMetrics.density * 2).toInt()
            )
            recycle()
        }
        arcPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = thickness.toFloat()
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        if (isInEditMode) {
            arcStart = 90f
            arcEnd = 270f
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Inset by half the stroke plus 1 px on every side. Example: w=48 and thickness=6 give
        // left and top 4, right and bottom 44.
        rect.set((thickness / 2 + 1).toFloat(),
                (thickness / 2 + 1).toFloat(),
                (w - thickness / 2 - 1).toFloat(),
                (h - thickness / 2 - 1).toFloat())
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        canvas.apply {
            save()
            // The arc turns once per cycle as arcEnd goes from 0 to 1. Subtracting 93 degrees,
            // together with the 3-degree start angle below, makes the arc begin at 360*arcEnd -
            // 90, where -90 is the top of the circle.
            rotate(360f * arcEnd - 93, (width / 2).toFloat(), (height / 2).toFloat())
            drawArc(
                    rect,
                    3f,
                    360f * (arcStart - arcEnd) + 1,
                    false,
                    arcPaint
            )
            restore()
        }
    }

    override fun createAnimator(): ValueAnimator {
        // The expanding curve rises early and the retracting curve late, so within each 1200 ms
        // cycle the arc first lengthens, then shrinks as its tail catches up.
        val expandingInterpolator = PathInterpolatorCompat.create(
                0.1f, 0f,
                0.2f, 1f
        )
        val retractingInterpolator = PathInterpolatorCompat.create(
                0.9f, 0f,
                0.8f, 1f
        )
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener {
                val fraction = it.animatedValue as Float
                arcStart = expandingInterpolator.getInterpolation(fraction)
                arcEnd = retractingInterpolator.getInterpolation(fraction)
                @ColorInt val color = startColor
                // Centred on the view and drawn under the canvas rotation, the gradient's angle 0
                // sits at the arc's starting end. It fades from endColor to startColor over the
                // first part of the circle. Example: arcStart - arcEnd = 0.5 gives a middle stop
                // of 0.2, about 72 degrees of fade.
                arcPaint.setShader(SweepGradient(
                        (measuredWidth / 2).toFloat(), (measuredHeight / 2).toFloat(),
                        intArrayOf(endColor, color, color),
                        floatArrayOf(0f, (arcStart - arcEnd) * .4f, 1f)
                ))
                // Schedules onDraw for the next display frame.
                postInvalidateOnAnimation()
            }
        }
    }
}

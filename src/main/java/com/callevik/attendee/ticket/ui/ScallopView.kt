/*
 * Draws a filled separator band whose two opposite edges have semicircular bites cut into them,
 * centred across the band, plus a dashed line that joins the bites. With orientation 0 the bites
 * are on the left and right edges and the line is horizontal; any other value puts them on the top
 * and bottom with a vertical line. The bite diameter defaults to the scallop_size dimension, and
 * the orientation and size can be overridden through XML attributes. onDraw rebuilds the reused
 * path on each call, inside the padding, and fills it before drawing the line on top.
 */
package com.callevik.attendee.ticket.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.callevik.attendee.R

class ScallopView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
  // 0 is the horizontal orientation, anything else is vertical
  private var orientation: Int = 0
  private val backgroundPaint: Paint
  private val dashPaint: Paint
  /**
   * This is the diameter of each bite, so the radius used when drawing is half of it.
   */
  private var scallopHeight: Float
  private val path: Path

  init {
    backgroundPaint = Paint().apply {
      alpha = 0
      isAntiAlias = true
      color = ContextCompat.getColor(context, R.color.background)
      style = Paint.Style.FILL
    }

    dashPaint = Paint().apply {
      alpha = 0
      isAntiAlias = true
      color = ContextCompat.getColor(context, R.color.border)
      strokeWidth = (resources.getDimensionPixelSize(R.dimen.divider_thickness) * 2).toFloat()
      val dash = resources.getDimensionPixelSize(R.dimen.scallop_dash_length)
      val gap = resources.getDimensionPixelSize(R.dimen.scallop_dash_gap)
      // Each dash is drawn for the dash length and then skipped for the gap length, with the
      // pattern starting at phase 0.
      pathEffect = DashPathEffect(floatArrayOf(dash.toFloat(), gap.toFloat()), 0f)
    }

    scallopHeight = resources.getDimensionPixelSize(R.dimen.scallop_size).toFloat()
    path = Path()

    // Without attributes the view keeps orientation 0 and the size from the dimension resource.
    if (attrs != null) {
      val array = context.obtainStyledAttributes(attrs, R.styleable.ScallopView)
      orientation = array.getInt(R.styleable.ScallopView_scallops_orientation, orientation)
      scallopHeight = array
        .getDimensionPixelSize(R.styleable.ScallopView_scallops_size, scallopHeight.toInt()).toFloat()
      array.recycle()
    }

    setLayerType(LAYER_TYPE_SOFTWARE, null)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    val scallopLeft = paddingLeft.toFloat()
    val scallopRight = (canvas.width - paddingRight).toFloat()
    val scallopTop = paddingTop.toFloat()
    val scallopBottom = (canvas.height - paddingBottom).toFloat()
    val circleRadius = scallopHeight / 2.0f
    path.reset()

    // This is the offset of the bite's bounding box from the padding edge along the cross axis:
    // half the content extent minus the radius. For example, orientation 0 with 60 px content
    // height and a 20 px diameter gives 30 − 10 = 20, so the bite spans 20..40 and is centred at
    // 30.
    val scallopCircleLeft =
      (if (orientation == 0) scallopBottom - scallopTop
      else scallopRight - scallopLeft) / 2 - circleRadius

    if (orientation == 0) {
      path.moveTo(scallopLeft, scallopTop)
      path.lineTo(scallopRight, scallopTop)
      // The arc starts at the top point (270°) and sweeps −180° through the leftmost point, so the
      // bite curves into the shape; because forceMoveTo is false, a straight segment joins it to
      // the corner first.
      path.arcTo(
        scallopRight - circleRadius, scallopCircleLeft + paddingTop,
        scallopRight + circleRadius, scallopCircleLeft + scallopHeight + paddingTop,
        270f, -180f, false
      )
      path.lineTo(scallopRight, scallopBottom)
      path.lineTo(scallopLeft, scallopBottom)
      // The arc starts at the bottom (90°) and sweeps back through the rightmost point to the top,
      // after which close returns to the top-left corner.
      path.arcTo(
        scallopLeft - circleRadius, scallopCircleLeft + paddingTop,
        scallopLeft + circleRadius, scallopCircleLeft + scallopHeight + paddingTop,
        90f, -180f, false
      )
      path.close()
    } else {
      path.moveTo(scallopLeft, scallopTop)
      // On the top edge the arc runs from the left point (180°) down through the bottom of the
      // circle to 0°, cutting the bite into the shape.
      path.arcTo(
        scallopCircleLeft + paddingLeft, scallopTop - circleRadius,
        scallopCircleLeft + scallopHeight + paddingLeft,
        scallopTop + circleRadius, 180f, -180f, false
      )
      path.lineTo(scallopRight, scallopTop)
      path.lineTo(scallopRight, scallopBottom)
      // On the bottom edge the arc runs from 0° up through the top of the circle to 180°, keeping
      // the outline's right-to-left direction along this edge.
      path.arcTo(
        scallopCircleLeft + paddingLeft, scallopBottom - circleRadius,
        scallopCircleLeft + scallopHeight + paddingLeft,
        scallopBottom + circleRadius, 0f, -180f, false
      )
      path.lineTo(scallopLeft, scallopBottom)
      path.close()
    }

    canvas.drawPath(path, backgroundPaint)

    if (orientation == 0) {
      // The line runs at the bites' centre, from one bite's inner tip to the other's, so it never
      // enters the cut-out areas.
      val scallopCircleCenter = scallopTop + scallopCircleLeft + circleRadius
      canvas.drawLine(
        scallopLeft + circleRadius, scallopCircleCenter,
        scallopRight - circleRadius, scallopCircleCenter, dashPaint
      )
    } else {
      val scallopCircleCenter = scallopLeft + scallopCircleLeft + circleRadius
      canvas.drawLine(
        scallopCircleCenter, scallopTop + circleRadius,
        scallopCircleCenter, scallopBottom - circleRadius, dashPaint
      )
    }
  }
}

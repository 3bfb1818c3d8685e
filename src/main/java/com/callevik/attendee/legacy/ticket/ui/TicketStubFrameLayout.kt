/*
 * Draws a ticket-stub frame around its children: it clips them to a rounded rectangle with two
 * circular notches cut into the top and bottom edges, then strokes that outline and draws a dashed
 * vertical line between the notches. The corner radius, notch radius and border colour are read
 * once from XML attributes, and the dash and gap lengths come from dimension resources. The paths
 * and rectangle are reused fields that dispatchDraw resets and rebuilds on every frame. The
 * paint's stroke width is switched between double and single border thickness during each draw.
 */
package com.callevik.attendee.legacy.ticket.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.callevik.attendee.R

class TicketStubFrameLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

  internal val borderPath = Path()
  internal val scallopPath = Path()
  internal val viewRect = RectF()
  internal val borderPaint = Paint()

  internal val cornerRadius: Int
  internal var scallopRadius: Int
  internal val dash: Int
  internal val gap: Int

  init {
    context.obtainStyledAttributes(
      attrs, R.styleable.TicketStubFrameLayout
    ).run {
      cornerRadius = getDimensionPixelSize(
        R.styleable.TicketStubFrameLayout_stubCornerRadius, 0)
      scallopRadius = getDimensionPixelSize(
        R.styleable.TicketStubFrameLayout_stubScallopSize, 0)
      borderPaint.color = getColor(R.styleable.TicketStubFrameLayout_stubBorderColor,
        ContextCompat.getColor(context, R.color.border))
      recycle()
    }

    borderPaint.strokeWidth = context.run {
      resources.getDimensionPixelSize(R.dimen.modal_card_border_thickness).times(2f)
    }
    borderPaint.style = Paint.Style.STROKE
    borderPaint.isAntiAlias = true

    this.dash = resources.getDimensionPixelSize(R.dimen.scallop_dash_length)
    this.gap = resources.getDimensionPixelSize(R.dimen.scallop_dash_gap)
  }

  override fun dispatchDraw(canvas: Canvas) {
    // The notches sit at width minus height from the left, so a square as wide as the view is tall
    // lies to their right; for example, at 400x120 the notches are centred at x = 280.
    val scalloperX = (canvas.width - canvas.height).toFloat()
    borderPath.reset()
    // The current clip bounds, in canvas coordinates, give the rectangle for the rounded outline.
    viewRect.set(canvas.clipBounds)

    borderPath.addRoundRect(viewRect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
    scallopPath.reset()
    // Both circles are centred on an edge, so only their inner halves overlap the view and cut a
    // semicircular notch.
    scallopPath.addCircle(scalloperX, 0f, scallopRadius.toFloat(), Path.Direction.CCW)
    scallopPath.addCircle(scalloperX, canvas.height.toFloat(), scallopRadius.toFloat(), Path.Direction.CCW)

    canvas.clipPath(borderPath)
    // Subtracting the circles from the clip must happen before super.dispatchDraw, so children are
    // not painted inside the notches.
    canvas.clipPath(scallopPath, Region.Op.DIFFERENCE)
    super.dispatchDraw(canvas)
    // The clip is still active, so half of each stroke centred on the clipped outline is cut away;
    // doubling the width leaves one border thickness visible.
    borderPaint.strokeWidth = context.run {
      resources.getDimensionPixelSize(R.dimen.modal_card_border_thickness).times(2f)
    }

    canvas.drawPath(borderPath, borderPaint)
    canvas.drawPath(scallopPath, borderPaint)
    // The dashes lie wholly inside the clip, so they use a single thickness.
    borderPaint.strokeWidth = context.run {
      resources.getDimensionPixelSize(R.dimen.modal_card_border_thickness).toFloat()
    }

    val scalloperY = 0
    (scalloperY until canvas.height).step(dash + gap).forEach {
      canvas.drawLine(scalloperX, it.toFloat(), scalloperX, (dash + it).toFloat(), borderPaint)
    }
  }
}

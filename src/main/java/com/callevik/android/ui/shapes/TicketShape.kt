/*
 * Builds a ticket-style Compose outline: a rounded rectangle with a semicircular notch on its left
 * and right edges. TicketShape converts both dp radii to pixels with the given density, then
 * subtracts the notch path from the body path and returns the result as a generic outline.
 */
package com.callevik.android.ui.shapes

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

private val DEFAULT_CORNER_RADIUS = 8.dp

private val DEFAULT_CUTOUT_RADIUS = 8.dp

/**
 * A ticket: a rounded rectangle with a half-circle notch cut into the middle of each side.
 */
class TicketShape(
    private val cornerRadius: Dp = DEFAULT_CORNER_RADIUS,
    private val cutoutRadius: Dp = DEFAULT_CUTOUT_RADIUS,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val corner = with(density) { cornerRadius.toPx() }
        val cutout = with(density) { cutoutRadius.toPx() }
        val body = Path().apply {
            addRoundRect(RoundRect(Rect(Offset.Zero, size), CornerRadius(corner, corner)))
        }
        val notches = Path().apply {
            // Rect(center, radius) gives a square centred on the edge midpoint, so only half of
            // each circle overlaps the body. For example, a height of 100 and a cutout of 8 cut a
            // notch spanning y 42 to 58.
            addOval(Rect(Offset(0f, size.height / 2), cutout))
            addOval(Rect(Offset(size.width, size.height / 2), cutout))
        }
        return Outline.Generic(Path.combine(PathOperation.Difference, body, notches))
    }
}

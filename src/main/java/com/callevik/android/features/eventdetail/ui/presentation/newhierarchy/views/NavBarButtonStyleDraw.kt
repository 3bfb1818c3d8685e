/*
 * Paints a rounded button surface as a draw lambda: an instance is a function of DrawScope, so it
 * can be passed where Compose expects a draw block. Each call paints with the two colors fixed at
 * construction.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// Fills a rounded background and strokes a rounded border over the same bounds.
internal class NavBarButtonStyleDraw(private val background: Color, private val border: Color) :
    (DrawScope) -> Unit {
    override fun invoke(self: DrawScope) {
        // One radius, 40 on both axes, is shared by the fill and the border path so their curved
        // corners line up.
        val cornerRadius = CornerRadius(40.dp.value, 40.dp.value)

        // The fill is drawn first so the border stroke drawn afterwards lies on top of it.
        self.drawRoundRect(
            color = background,
            cornerRadius = cornerRadius,
        )

        // The path spans the whole draw size from the origin, matching the area the fill covers.
        val path = Path().apply {
            addRoundRect(
                RoundRect(
                    left = 0f,
                    top = 0f,
                    right = self.size.width,
                    bottom = self.size.height,
                    cornerRadius = cornerRadius,
                ),
            )
        }

        // The stroke is 2 wide, with round caps and joins.
        self.drawPath(
            path = path,
            color = border,
            style = Stroke(
                width = 2.dp.value,
                cap = StrokeCap.Round,
                join = StrokeJoin.Round,
            ),
        )
    }
}

package com.callevik.android.ui.image

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * What a forwarding painter was asked to draw with: the wrapped painter, and the alpha and colour
 * filter it was given.
 */
class ForwardingDrawInfo(
    val painter: Painter,
    val alpha: Float,
    val colorFilter: ColorFilter?,
)

private val DefaultOnDraw: DrawScope.(ForwardingDrawInfo) -> Unit = { info ->
    with(info.painter) { draw(size, info.alpha, info.colorFilter) }
}

/**
 * A painter that draws [painter] with the given alpha and colour filter (an image loader's
 * placeholder, say, tinted), or through [onDraw] to draw it some other way.
 */
fun forwardingPainter(
    painter: Painter,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    onDraw: DrawScope.(ForwardingDrawInfo) -> Unit = DefaultOnDraw,
): Painter = ForwardingPainter(painter, alpha, colorFilter, onDraw)

private class ForwardingPainter(
    private val painter: Painter,
    private var alpha: Float,
    private var colorFilter: ColorFilter?,
    private val onDraw: DrawScope.(ForwardingDrawInfo) -> Unit,
) : Painter() {
    private var info = ForwardingDrawInfo(painter, alpha, colorFilter)

    override val intrinsicSize: Size
        get() = painter.intrinsicSize

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        info = ForwardingDrawInfo(painter, alpha, colorFilter)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        info = ForwardingDrawInfo(painter, alpha, colorFilter)
        return true
    }

    override fun DrawScope.onDraw() = onDraw(info)
}

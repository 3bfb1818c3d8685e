/*
 * Draws a translucent underline beneath each line of text and cuts it away wherever it would touch
 * a glyph, so descenders stay readable. The underline path is rebuilt whenever layout or text
 * changes, and onDraw paints it before the text so the glyphs sit on top. Settings are read from
 * XML attributes once, in init. setUnderlined only flips a flag and does not itself rebuild the
 * path or invalidate the view.
 */
package com.callevik.legacy.components.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet

import androidx.core.graphics.ColorUtils

import com.callevik.legacy.components.R

class UnderlineTextView(context: Context, attrs: AttributeSet) : CustomTypeFaceTextView(context, attrs) {

    private var underlinePaint: Paint = Paint()
    private var outlinePaint: Paint = Paint()

    private var strokeWidth: Int = 0
    private var spacing: Int = 0
    
    /**
     * Nullable so the null checks cover any call that arrives before this initializer has run,
     * such as one made from the superclass constructor.
     */
    private var underline: Path? = Path()

    private var isUnderlined: Boolean = true

    init {
        init(context, attrs)
    }

    fun setUnderlined(isUnderlined: Boolean) {
        this.isUnderlined = isUnderlined
    }

    override fun onDraw(canvas: Canvas) {
        if (isUnderlined && underline != null) {
            canvas.drawPath(underline!!, underlinePaint)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        generateUnderline()
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        generateUnderline()
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val density = resources.displayMetrics.density

        // underline
        underlinePaint.style = Paint.Style.FILL
        underlinePaint.isAntiAlias = true
        underlinePaint.color = currentTextColor

        // outline
        outlinePaint.style = Paint.Style.FILL_AND_STROKE
        // A FILL_AND_STROKE outline this wide grows each glyph by half the stroke on every side.
        // At density 2 the stroke is 16 px, which leaves 8 px of clearance between a glyph and the
        // underline.
        outlinePaint.strokeWidth = OUTLINE_STROKE * density
        outlinePaint.strokeCap = Paint.Cap.BUTT
        outlinePaint.color = Color.WHITE
        
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnderlineTextView)
            // Without an underlineColor attribute, the underline uses the text colour with its
            // alpha set to 60 out of 255.
            underlinePaint.color = typedArray.getColor(R.styleable.UnderlineTextView_underlineColor, ColorUtils.setAlphaComponent(underlinePaint.color, 60))
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.UnderlineTextView_underlineWidth, (STROKE * density).toInt())
            // Default spacing is a fraction of the text size. For example, 45 px text gives 10 px,
            // which drops the underline 10 px below the baseline, and half of it insets each end
            // by 5 px.
            spacing = typedArray.getDimensionPixelSize(R.styleable.UnderlineTextView_underlineSpacing, (textSize / SPACING_RATIO_DENOMINATOR).toInt())
            typedArray.recycle()
        }
        
        generateUnderline()
    }

    private fun generateUnderline() {
        if (underline != null && isUnderlined) {
            underline!!.reset()

            val layout = getLayout()
            val lineCount = lineCount
            var lineStart: Int
            var lineEnd: Int
            var xStart: Float
            var xEnd: Float
            var yTop: Int
            val rect = Rect()
            val glyphs = Path()
            val gaps = Path()
            val outline = Path()
            val halfSpacing = (spacing * 0.5).toInt()

            for (i in 0..lineCount - 1) {
                // getLineBounds returns the line's baseline, so each underline starts spacing
                // pixels below it.
                yTop = getLineBounds(i, rect)

                // Get first char and end chars index
                lineStart = layout.getLineStart(i)
                lineEnd = layout.getLineVisibleEnd(i)
                xStart = layout.getPrimaryHorizontal(lineStart) + paddingLeft
                xEnd = xStart + layout.getLineWidth(i)

                // To remove spaces at end of line which create longer underline
                while (lineEnd in 0..layout.text.length - 1 && layout.text[lineEnd] == ' ') {
                    xEnd = layout.getPrimaryHorizontal(lineEnd) + paddingLeft
                    lineEnd--
                }

                // Generate line
                if (underline != null) {
                    // Each line adds its own rectangle, strokeWidth tall, to the single underline
                    // path.
                    underline!!.addRect(xStart + halfSpacing, (yTop + spacing).toFloat(), xEnd - halfSpacing, (yTop + spacing + strokeWidth).toFloat(), Path.Direction.CW)
                }

                // Get the full line to compute the gaps
                if (!isInEditMode) {
                    gaps.reset()
                    try {
                        // This line's glyph outlines, placed at its start x and baseline, are
                        // merged into glyphs so that all lines are cut in one pass after the loop.
                        paint.getTextPath(layout.text.toString(), lineStart, lineEnd, xStart, yTop.toFloat(), gaps)
                    } catch (ex: IndexOutOfBoundsException) {
                        // Returning here leaves the underline as plain rectangles, without glyph
                        // cut-outs, until a later layout or text change rebuilds it.
                        return // wait for next draw
                    }

                    glyphs.op(gaps, Path.Op.UNION)
                }
            }

            // In the layout editor the cut-outs are skipped, so plain rectangles are drawn.
            if (!isInEditMode) {
                outlinePaint.getFillPath(glyphs, outline)
                if (underline != null) {
                    // Subtracting the widened glyph shapes leaves a gap in the underline around
                    // every glyph that crosses it.
                    underline!!.op(outline, Path.Op.DIFFERENCE)
                }
            }
        }
    }


    companion object {
        private val OUTLINE_STROKE = 8
        private val STROKE = 1
        private val SPACING_RATIO_DENOMINATOR = 4.5
    }
}

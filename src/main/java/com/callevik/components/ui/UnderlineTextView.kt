package com.callevik.components.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.core.graphics.ColorUtils
import com.callevik.components.R

/**
 * A text view that draws its own underline below each line of text,
 * leaving space around the characters where the underline would cross them.
 */
class UnderlineTextView : CustomTypeFaceTextView {
    private var spacing: Int = 0
    private var strokeWidth: Int = 0
    private var underlinePaint: Paint = Paint()
    private var outlinePaint: Paint = Paint()
    private var underline: Path? = Path()

    var isUnderlined: Boolean = true

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    // draws the underline before onDraw to correctly be layered under the text but over the background
    override fun onDraw(canvas: Canvas) {
        // The let only guards against null; the path is drawn below the text because super.onDraw
        // runs afterwards.
        underline?.let {
            if (isUnderlined) {
                canvas.drawPath(underline!!, underlinePaint)
            }
        }
        super.onDraw(canvas)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        // The layout is null before the first layout pass, so the underline is rebuilt here once
        // it exists.
        super.onLayout(changed, left, top, right, bottom)

        // generateUnderline needs the laid out text, so rebuild it after each layout
        generateUnderline()
    }

    // rebuild the underline for the new text
    override fun onTextChanged(
        text: CharSequence,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int,
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // This can run from the superclass constructor before the fields are initialised, which is
        // why underline is nullable and checked in generateUnderline.
        generateUnderline()
    }

    private fun init(
        context: Context,
        attrs: AttributeSet?,
    ) {
        val metrics: DisplayMetrics = resources.displayMetrics

        val density = metrics.density

        underlinePaint.style = Paint.Style.FILL
        underlinePaint.isAntiAlias = true
        // currentTextColor is read after the superclass applied the XML textColor, so the default
        // underline matches the text.
        underlinePaint.color = currentTextColor

        outlinePaint.style = Paint.Style.FILL_AND_STROKE
        // The stroke sets the gap around each glyph: 8 dp, e.g. 24 px at density 3.
        outlinePaint.strokeWidth = 8 * density
        outlinePaint.strokeCap = Paint.Cap.BUTT
        outlinePaint.color = Color.WHITE

        strokeWidth = (1 * density).toInt()
        spacing = (textSize / 4.5).toInt()

        attrs?.let {
            val attrArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.UnderlineTextView)

            // The default is the text color at alpha 60 of 255, about 24% opacity.
            underlinePaint.color =
                attrArray.getColor(
                    R.styleable.UnderlineTextView_underlineColor,
                    ColorUtils.setAlphaComponent(underlinePaint.color, 60)
                )
            strokeWidth = attrArray.getDimensionPixelSize(R.styleable.UnderlineTextView_underlineWidth, (1 * density).toInt())
            // Default spacing is textSize / 4.5, e.g. 45 px text gives 10 px below the baseline.
            spacing = attrArray.getDimensionPixelSize(R.styleable.UnderlineTextView_underlineSpacing, (textSize / 4.5).toInt())

            attrArray.recycle()
        }

        generateUnderline()
    }

    private fun generateUnderline() {
        if (underline == null || !isUnderlined) {
            return
        }

        underline?.reset()

        val layout = layout

        val lineCount = lineCount
        val lineBounds = Rect()
        val outlinePath = Path()
        val glyphsPath = Path()
        val strokePath = Path()

        // Half the spacing is trimmed from each end, e.g. spacing 10 shortens each side by 5 px.
        val offset = (spacing * 0.5).toInt()

        for (line in 0 until lineCount) {
            // get the baseline of the line on the layout
            val baseline = getLineBounds(line, lineBounds)

            // measure the line to get accurate offset and width when aligned
            val lineStartIndex = layout.getLineStart(line)
            // The visible end excludes trailing whitespace counted by the line end.
            var lineEndIndex = layout.getLineVisibleEnd(line)
            val lineStartPixel = paddingLeft + layout.getPrimaryHorizontal(lineStartIndex)

            var lineEndPixel = lineStartPixel + layout.getLineWidth(line)

            // if there are trailing spaces, correct end
            while (lineEndIndex >= 0 && lineEndIndex < layout.text.length && layout.text[lineEndIndex] == ' ') {
                // Each trailing space moves the end back to that character's start position.
                lineEndPixel = paddingLeft + layout.getPrimaryHorizontal(lineEndIndex)
                lineEndIndex--
            }

            // One rectangle per line, strokeWidth tall, starting spacing pixels below the
            // baseline.
            underline?.addRect(
                (lineStartPixel + offset).toFloat(),
                (baseline + spacing).toFloat(),
                (lineEndPixel - offset).toFloat(),
                (baseline + spacing + strokeWidth).toFloat(),
                Path.Direction.CW
            )

            // shape for line to cut the underline where it overlaps characters
            if (Build.VERSION.SDK_INT >= 23 && !isInEditMode) {
                // fill the glyph shape in the outline path so that we cut away any part of the underline that covers the characters
                glyphsPath.reset()
                // If the indices fall outside the text, the build stops and the underline keeps
                // the rectangles already added, without cutouts.
                try {
                    paint.getTextPath(layout.text.toString(), lineStartIndex, lineEndIndex, lineStartPixel.toFloat(), baseline.toFloat(), glyphsPath)
                } catch (e: IndexOutOfBoundsException) {
                    return
                }
                // Glyph outlines of all lines are gathered into one path before any cutting.
                outlinePath.op(glyphsPath, Path.Op.UNION)
            }
        }

        // Path.op and getTextPath cutting runs only on API 23 and later and outside the layout
        // editor; otherwise the underline stays uncut.
        if (Build.VERSION.SDK_INT >= 23 && !isInEditMode) {
            // create a stroked path around the characters
            outlinePaint.getFillPath(outlinePath, strokePath)

            // crop the stroked character path from the line to leave space around each of the characters
            underline?.op(strokePath, Path.Op.DIFFERENCE)
        }
    }
}

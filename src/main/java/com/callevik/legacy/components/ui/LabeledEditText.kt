/*
 * Draws an edit field with a caption above the text, an underline, and a bottom row that shows
 * either an info or error message on the left or a remaining-character count on the right.
 * onMeasure builds three StaticLayouts from the current label, error, info and max-length state
 * and adds their heights to the field height. onDraw then paints the underline, the label and the
 * bottom row, and shifts the base text drawing between them. Setters only store state and call
 * requestLayout, so every visible change goes through a new measure before the next draw.
 * updatePaintColors runs in both passes and picks colors from the error, focus and enabled state.
 */
package com.callevik.legacy.components.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.callevik.legacy.components.R
import com.callevik.legacy.components.utilities.SimpleTextWatcher
import com.callevik.legacy.components.utilities.setTextAppearance
import java.text.NumberFormat
import kotlin.math.roundToInt

open class LabeledEditText : CustomTypeFaceEditText {
    private var labelText: CharSequence? = null
    private var errorText: CharSequence? = null
    /**
     * Info line shown under the field when no error is set; changing it remeasures so the bottom
     * row can grow or shrink.
     */
    var infoText: CharSequence? = null
        set(value) {
            field = value
            requestLayout()
        }
    /**
     * Built only in onMeasure and drawn in onDraw; null means that part takes no height and draws
     * nothing.
     */
    private var labelLayout: StaticLayout? = null
    private var infoLayout: StaticLayout? = null
    private var maxLengthLayout: StaticLayout? = null
    /**
     * The count is shown in the bottom row when this is above zero; whether input is cut off at
     * this length is set separately through setMaxLength.
     */
    var maxLength = 0
    private var isMaxLengthEnforced = false

    private val labelPaint = TextPaint()
    private val infoPaint = TextPaint()
    private val maxCharacterPaint = TextPaint()
    private val underlinePaint = Paint()

    /**
     * When true, an empty info line still reserves one blank line, so the height stays the same
     * when an error appears.
     */
    private var isErrorEnabled = true

    override fun onDraw(canvas: Canvas) {

        updatePaintColors()

        val scale = resources.displayMetrics.density
        // The underline is 2dp thick when focused and 1dp otherwise; at density 3 that is 6px or
        // 3px.
        val underlineWeight = (if (isFocused) 2 else 1).toFloat()
        val underlineHeight = (underlineWeight * scale).roundToInt()
        // The underline sits directly above the bottom row, so its top is the full height minus
        // the info row and its own thickness.
        val lineY = measuredHeight - getInfoHeight() - underlineHeight
        canvas.drawRect(
            paddingLeft.toFloat(), lineY.toFloat(),
            (measuredWidth - paddingRight).toFloat(), (lineY + underlineHeight).toFloat(), underlinePaint
        )

        // Draw the label
        canvas.save()
        canvas.translate(paddingLeft.toFloat(), 0f)
        labelLayout?.draw(canvas)
        canvas.restore()

        canvas.save()
        // Info text and count share one origin at the top of the bottom row; the count layout uses
        // ALIGN_OPPOSITE, so it ends at the far edge instead of overlapping the left-aligned
        // message.
        canvas.translate(paddingLeft.toFloat(), (canvas.height - getInfoHeight()).toFloat())
        infoLayout?.draw(canvas)
        maxLengthLayout?.draw(canvas)
        canvas.restore()

        // Moves the base text by half the difference between what was added above it (label plus
        // top padding) and below it (info row plus bottom padding); with label 40, top 15, info 30
        // and bottom 18, the shift is (55 - 48) / 2 = 3.5px down.
        val offsetY = ((labelLayout?.height ?: 0) + paddingTop - getInfoHeight() - paddingBottom) / 2f

        canvas.save()
        canvas.translate(0f, offsetY)
        super.onDraw(canvas)
        canvas.restore()
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val interiorWidth = measuredWidth - paddingLeft - paddingRight
        // The field part of the height never drops below the labeled_edit_text_field_height
        // dimension, whatever the superclass measured.
        val fieldHeight = measuredHeight.coerceAtLeast(resources.getDimensionPixelSize(R.dimen.labeled_edit_text_field_height))

        updatePaintColors()
        // With an exact height the layouts are not rebuilt and the superclass size is kept, so the
        // label, info and count keep whatever the last non-exact measure produced.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            return
        }

        // A single space keeps a one-line label slot even when no label is set.
        val labelText = labelText?.toString() ?: " "

        labelLayout = StaticLayout(labelText, labelPaint, interiorWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0.05f, false)

        // An error takes the info slot over the info text; with neither, a blank line is reserved
        // only while errors are enabled, and otherwise the slot disappears.
        val infoTextStr = when {
            errorText != null -> errorText.toString()
            infoText == null -> if (isErrorEnabled) " " else null
            else -> infoText.toString()
        }
        infoLayout = if (infoTextStr == null) {
            null
        } else {
            StaticLayout(infoTextStr, infoPaint, interiorWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
        }

        maxLengthLayout = if (maxLength > 0) {
            // With maxLength 100 and 12 characters this shows 88; when the limit is not enforced
            // the text can pass it and the value goes negative, formatted for the default locale.
            val maxCharactersRemaining = maxLength - (text?.length ?: 0)
            val str = NumberFormat.getInstance().format(maxCharactersRemaining)
            StaticLayout(str, maxCharacterPaint, interiorWidth, Layout.Alignment.ALIGN_OPPOSITE, 1f, 0f, false)
        } else {
            null
        }

        // The total height stacks label, field and bottom row, which matches the offsets onDraw
        // uses.
        setMeasuredDimension(measuredWidth, fieldHeight + (labelLayout?.height ?: 0) + getInfoHeight())
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // The remaining-character count is rebuilt in onMeasure, so typing must trigger a measure.
        if (maxLength > 0) {
            requestLayout()
        }
    }

    override fun setError(value: CharSequence?) {
        errorText = value
        requestLayout()
    }

    override fun getError(): CharSequence? {
        return errorText
    }

    /**
     * A null id clears the error; unlike the CharSequence overload, this path also invalidates.
     */
    fun setError(@StringRes resId: Int?) {
        when (resId) {
            null -> {
                errorText = null
                requestLayout()
                invalidate()
            }
            else -> {
                errorText = context.getString(resId)
                requestLayout()
            }
        }
    }

    fun setLabel(@StringRes resId: Int) {
        labelText = context.getString(resId)
        requestLayout()
    }

    fun setLabel(label: CharSequence?) {
        labelText = label
        requestLayout()
    }

    /**
     * Replaces all four compound drawables, so setting a prefix removes any suffix and the
     * reverse; the drawable text uses the field's own typeface, color and size, with 2dp spacing.
     */
    fun setPrefix(prefix: String?) {
        if (prefix == null) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            val d = TextDrawable(prefix, typeface, textColors.defaultColor, textSize)
            setCompoundDrawablesWithIntrinsicBounds(d, null, null, null)
            compoundDrawablePadding = (2 * resources.displayMetrics.density).toInt()
        }
    }

    /**
     * Works like setPrefix but on the end side, and it clears a prefix for the same reason.
     */
    fun setSuffix(suffix: String?) {
        if (suffix == null) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            val d = TextDrawable(suffix, typeface, textColors.defaultColor, textSize)
            setCompoundDrawablesWithIntrinsicBounds(null, null, d, null)
            compoundDrawablePadding = (2 * resources.displayMetrics.density).toInt()
        }
    }

    /**
     * The bottom row is as tall as the taller of the message and the count, since both are drawn
     * in the same band.
     */
    private fun getInfoHeight(): Int {
        return Math.max(infoLayout?.height ?: 0, maxLengthLayout?.height ?: 0)
    }

    fun setMaxLength(max: Int, enforced: Boolean) {
        maxLength = max
        isMaxLengthEnforced = enforced
        // Replaces the whole filter array, so any filter set earlier is dropped; a zero maximum or
        // an unenforced one leaves input unlimited while the count can still show.
        filters = if (max == 0 || !isMaxLengthEnforced) {
            emptyArray()
        } else {
            arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
        requestLayout()
    }

    private fun init(attrs: AttributeSet?) {
        // Without the default background, the field's only underline is the one drawn in onDraw.
        background = null
        val topPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).toInt()
        val bottomPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
        setPadding(paddingLeft, topPadding, paddingRight, bottomPadding)

        setHorizontallyScrolling(false)
        // A high line limit, with horizontal scrolling off, lets long text wrap onto many lines.
        maxLines = 1000
        labelPaint.isAntiAlias = true
        labelPaint.setTextAppearance(context, R.style.caption)
        infoPaint.isAntiAlias = true
        infoPaint.setTextAppearance(context, R.style.body_small)
        maxCharacterPaint.isAntiAlias = true
        maxCharacterPaint.setTextAppearance(context, R.style.body_small__bold)

        underlinePaint.style = Paint.Style.FILL

        attrs?.let { attributeSet ->
            val attrsArray = context.obtainStyledAttributes(attributeSet, R.styleable.LabeledEditText)
            labelText = attrsArray.getString(R.styleable.LabeledEditText_android_label)
            errorText = attrsArray.getString(R.styleable.LabeledEditText_error)
            infoText = attrsArray.getString(R.styleable.LabeledEditText_infoText)
            isErrorEnabled = attrsArray.getBoolean(R.styleable.LabeledEditText_errorEnabled, true)
            // Runs after the error and info text are read, and its requestLayout makes the first
            // measure pick them up.
            setMaxLength(
                attrsArray.getInt(R.styleable.LabeledEditText_android_maxLength, 0),
                attrsArray.getBoolean(R.styleable.LabeledEditText_maxLengthEnforced, true)
            )
            // With this flag an empty field shows the hint on one ellipsized line; once text is
            // typed the watcher lifts the limit back to 1000 lines, and clearing the text returns
            // it to one.
            val isEllipsizeHint = attrsArray.getBoolean(R.styleable.LabeledEditText_ellipsizeHint, false)
            if (isEllipsizeHint) {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                addTextChangedListener(
                    object : SimpleTextWatcher() {
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            // When there is no text show the hint ellipsized
                            val hasText = length() > 0
                            val isOneLine = maxLines == 1
                            // Switches only when the text state disagrees with the current limit,
                            // so repeated calls for the same state do nothing.
                            when {
                                hasText && isOneLine -> maxLines = 1000
                                !hasText && !isOneLine -> maxLines = 1
                            }
                        }
                    }
                )
            }

            attrsArray.recycle()
        }
    }

    private fun updatePaintColors() {
        infoPaint.color = if (errorText != null) {
            ContextCompat.getColor(context, R.color.error)
        } else {
            ContextCompat.getColor(context, R.color.light_text)
        }
        // The label takes the error color first, then the focus color, then the disabled color,
        // then normal body text.
        labelPaint.color = if (errorText != null) {
            ContextCompat.getColor(context, R.color.error)
        } else if (isFocused) {
            ContextCompat.getColor(context, R.color.control)
        } else if (!isEnabled) {
            ContextCompat.getColor(context, R.color.light_text)
        } else {
            ContextCompat.getColor(context, R.color.body_text)
        }

        // The underline checks disabled before error, so a disabled field with an error still
        // draws the disabled line.
        val lineColor = if (!isEnabled) {
            ContextCompat.getColor(context, R.color.ui_500)
        } else if (errorText != null) {
            ContextCompat.getColor(context, R.color.error)
        } else if (isFocused) {
            ContextCompat.getColor(context, R.color.control)
        } else {
            ContextCompat.getColor(context, R.color.ui_700)
        }
        underlinePaint.color = lineColor

        val textLength = text?.length ?: 0
        // The count turns the error color once the text is longer than the limit; otherwise it is
        // colored only while focused, and color 0 is fully transparent, so the count is hidden
        // when unfocused.
        if (maxLength - textLength < 0) {
            maxCharacterPaint.color = ContextCompat.getColor(context, R.color.error)
        } else if (isFocused) {
            maxCharacterPaint.color = ContextCompat.getColor(context, R.color.control)
        } else {
            maxCharacterPaint.color = 0
        }
    }

    // Needed for proper layout inflation
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }
}

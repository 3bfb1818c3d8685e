/*
 * Places one image inside this frame and sets its corner, margins, padding and drawable. Values
 * come either from XML attributes, read once at construction, or from initialize, which callers
 * may invoke later. Both paths edit the image's existing layout params, so anything not supplied
 * keeps the layout's value. The exception is gravity, which each path always recomputes.
 */
package com.callevik.attendee.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.callevik.attendee.R
import com.callevik.attendee.databinding.CustomCircularBackgroundViewBinding
import com.callevik.attendee.utilities.dpToPx

class CustomCircularView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Declared before init so the binding exists when parseAttributes runs; property initializers
     * and init blocks execute in source order.
     */
    val binding: CustomCircularBackgroundViewBinding = CustomCircularBackgroundViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        // Only views inflated from XML parse attributes; views built in code wait for initialize.
        if (attrs != null) {
            parseAttributes(attrs)
        }
    }

    @JvmOverloads
    fun initialize(
        start: Int? = null,
        top: Int? = null,
        end: Int? = null,
        bottom: Int? = null,
        icon: IconType? = null,
        bottomScreen: Boolean = true,
        rightCorner: Boolean = true
    ) {
        // Gravity is always reset, so a call that passes only margins still moves the image to
        // bottom|right.
        setGravity(bottomScreen, rightCorner)
        setMargins(start, top, end, bottom)
        // A null icon keeps the current drawable.
        icon?.let {
            setImageResource(it)
        }
    }

    private fun setGravity(isBottomAligned: Boolean, isRightSideAligned: Boolean) {
        binding.backgroundImage.let {
            // The cast assumes the image's parent is a FrameLayout. Only right alignment adds a
            // horizontal flag: (true, false) yields just Gravity.BOTTOM, which FrameLayout places
            // at the left edge.
            val lpFrame = (it.layoutParams as LayoutParams).apply {
                gravity = if (isBottomAligned) {
                    Gravity.BOTTOM
                } else {
                    Gravity.TOP
                }
                if (isRightSideAligned) {
                    gravity = gravity.or(Gravity.RIGHT)
                }
            }
            // Reassigning the params requests a new layout.
            it.layoutParams = lpFrame
        }
    }

    private fun setMargins(
        startMargin: Int?,
        topMargin: Int?,
        endMargin: Int?,
        bottomMargin: Int?
    ) {
        binding.backgroundImage.let {
            (it.layoutParams as (ViewGroup.MarginLayoutParams)).run {
                // Margins arrive in dp and become whole pixels through toInt(); null keeps the
                // current pixel value, so (8, null, null, null) changes only the start margin.
                marginStart = if (startMargin != null) {
                    dpToPx(this@CustomCircularView, startMargin).toInt()
                } else {
                    marginStart
                }
                this.topMargin = if (topMargin != null) {
                    dpToPx(this@CustomCircularView, topMargin).toInt()
                } else {
                    this.topMargin
                }
                marginEnd = if (endMargin != null) {
                    dpToPx(this@CustomCircularView, endMargin).toInt()
                } else {
                    marginEnd
                }
                this.bottomMargin = if (bottomMargin != null) {
                    dpToPx(this@CustomCircularView, bottomMargin).toInt()
                } else {
                    this.bottomMargin
                }
            }
        }
    }

    fun setImageResource(icon: IconType) {
        binding.backgroundImage.setImageDrawable(ContextCompat.getDrawable(context, icon.value))
    }

    private fun parseAttributes(attributes: AttributeSet?) {
        val styledAttrs = context.obtainStyledAttributes(
            attributes,
            R.styleable.CustomCircularView
        )

        // Absent margin attributes fall back to the layout's current margins, while padding and
        // drawable use -1 as the not-set marker.
        styledAttrs?.let {ta ->
            binding.backgroundImage.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = ta.getDimensionPixelSize(
                        4,
                        topMargin
                    )
                    marginStart = ta.getDimensionPixelSize(
                        3,
                        marginStart
                    )
                    marginEnd = ta.getDimensionPixelSize(
                        2,
                        marginEnd
                    )
                    bottomMargin = ta.getDimensionPixelSize(
                        1,
                        bottomMargin
                    )
                }
                // One dimension pads all four sides equally.
                ta.getDimensionPixelSize(5, -1).let {dim ->
                    if (dim != -1) {
                        setPadding(
                            dim, dim, dim, dim
                        )
                    }
                }
                // Read as a resource id; -1 keeps the drawable from the layout.
                ta.getResourceId(6, -1).let {
                    if (it != -1) {
                        setImageDrawable(ContextCompat.getDrawable(context, it))
                    }
                }
            }
            // Both flags default to true, so without them the image sits at bottom|right.
            setGravity(
                ta.getBoolean(0, true),
                ta.getBoolean(7, true)
            )
            // Recycled after all reads; the TypedArray must not be touched afterwards.
            ta.recycle()
        }
    }
}

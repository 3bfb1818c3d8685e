/*
 * Frame layout that hosts one image from an inflated binding and places it with gravity, margins
 * and padding. During init, XML attributes are read in parseAttributes. Later, initialize and
 * setImageResource can override those values in code. Both of those methods call setGravity, which
 * rewrites the image's layout params.
 */
package com.callevik.legacy.components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.callevik.legacy.components.R
import com.callevik.legacy.components.kotlin.dpToPx
import com.callevik.legacy.components.databinding.ComponentCustomCircularBackgroundViewBinding

class CustomCircularView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated and attached to this frame before the init block runs, so parseAttributes can
     * already reach backgroundImage; it is public, so callers can reach the image directly.
     */
    val binding =
        ComponentCustomCircularBackgroundViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let { parseAttributes(it) }
    }

    /**
     * Vertical gravity is always set, and RIGHT is OR-ed in only when rightCorner is true:
     * bottomScreen true with rightCorner false gives BOTTOM alone, while both true give BOTTOM or
     * RIGHT. The params are reassigned so the view takes them.
     */
    private fun setGravity(bottomScreen: Boolean, rightCorner: Boolean) {
        binding.backgroundImage.let { item ->
            val layoutParams = item.layoutParams as LayoutParams
            if (bottomScreen) {
                layoutParams.gravity = Gravity.BOTTOM
            } else {
                // gravity top
                layoutParams.gravity = Gravity.TOP
            }
            if (rightCorner) {
                layoutParams.gravity = layoutParams.gravity or Gravity.RIGHT
            }
            item.layoutParams = layoutParams
        }
    }

    /**
     * Null margins (in dp) keep their current value; gravity is always reset (from the older copy
     * of this view, the location picker's call).
     */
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
        // Margins are edited in place on the params after setGravity has reassigned them; each
        // non-null value is in dp and is truncated by toInt, so end = 8 at density 2 becomes 16
        // px.
        setGravity(bottomScreen, rightCorner)
        (binding.backgroundImage.layoutParams as MarginLayoutParams).let { params ->
            start?.let { params.marginStart = dpToPx(it).toInt() }
            top?.let { params.topMargin = dpToPx(it).toInt() }
            end?.let { params.marginEnd = dpToPx(it).toInt() }
            bottom?.let { params.bottomMargin = dpToPx(it).toInt() }
        }
        icon?.let { setImageResource(it) }
    }

    fun setImageResource(icon: IconType) {
        binding.backgroundImage.setImageDrawable(ContextCompat.getDrawable(context, icon.value))
    }

    private fun parseAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCircularView)
        // Each margin attribute defaults to the margin already in the params, so an unset
        // attribute keeps the margin the inflated layout defined.
        binding.backgroundImage.layoutParams.let { (it as MarginLayoutParams) }.also { layoutParams ->
            typedArray.getDimensionPixelSize(R.styleable.CustomCircularView_circleMarginTop, layoutParams.topMargin).also {
                layoutParams.topMargin = it
            }
            typedArray.getDimensionPixelSize(R.styleable.CustomCircularView_circleMarginStart, layoutParams.marginStart).also {
                layoutParams.marginStart = it
            }
            typedArray.getDimensionPixelSize(R.styleable.CustomCircularView_circleMarginEnd, layoutParams.marginEnd).also {
                layoutParams.marginEnd = it
            }
            typedArray.getDimensionPixelSize(R.styleable.CustomCircularView_circleMarginBottom, layoutParams.bottomMargin).also {
                layoutParams.bottomMargin = it
            }
        }
        // circleRadius is applied as equal padding on all four sides of the image, not as a size;
        // -1 marks it absent.
        typedArray.getDimensionPixelSize(R.styleable.CustomCircularView_circleRadius, -1).also { dimen ->
            if (dimen != -1) {
                binding.backgroundImage.setPadding(dimen, dimen, dimen, dimen)
            }
        }
        // The drawable attribute is read as a resource id, and -1 means it is absent.
        typedArray.getResourceId(R.styleable.CustomCircularView_imgDrawable, -1).also {
            if (it != -1) {
                binding.backgroundImage.setImageDrawable(ContextCompat.getDrawable(context, it))
            }
        }
        // Both flags default to true, so XML without them places the image at bottom-right, the
        // same as initialize's defaults.
        setGravity(
            typedArray.getBoolean(R.styleable.CustomCircularView_bottomScreen, true),
            typedArray.getBoolean(R.styleable.CustomCircularView_rihgtScreen, true)
        )
        typedArray.recycle()
    }
}

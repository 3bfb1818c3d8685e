package com.callevik.attendee.react.bridge.ui

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/**
 * This view is used to support android-specific features of all our react views. It assures we only
 * use a single ComposeView as a child. Any connection to that view has to be done through [setContent].
 */
abstract class ReactComposeView @JvmOverloads protected constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val composeView: ComposeView = ComposeView(context)

    /**
     * Fixed width for a view when it's detached.
     */
    lateinit var detachedWidth: DetachedMeasure
    /**
     * Fixed height for a view when it's detached.
     */
    lateinit var detachedHeight: DetachedMeasure

    private var isViewAdded: Boolean = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Once attached, the normal FrameLayout measuring applies and the detached sizes are
        // ignored.
        if (isAttachedToWindow) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // While detached, both detached measures must already be set, or the lateinit read
            // throws.
            setMeasuredDimension(
                detachedWidth.toPixels(context.resources.displayMetrics, true),
                detachedHeight.toPixels(context.resources.displayMetrics, false)
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The flag keeps the single ComposeView from being added again on a later reattach, which
        // would throw because it already has this parent.
        if (!isViewAdded) {
            addView(composeView)
            isViewAdded = true
        }
    }

    /**
     * Sets the content for this view.
     */
    fun setContent(function: @Composable () -> Unit) {
        composeView.setContent(function)
    }

    /**
     * A measure that we offer for sizing. It will be used if the view is detached from the window
     * to draw ComposeView.
     */
    sealed class DetachedMeasure {
        /**
         * Useful only with [Float] values. We grab the float, scale it by the display density, cast it
         * to an integer and that's our measure.
         */
        class Fixed(val measure: Float) : DetachedMeasure()
        /**
         * It takes either a width or a height of the display.
         */
        data object MatchParent : DetachedMeasure()

        /**
         * Use this function if you want to get DetachedMeasure translated into a pixel size.
         * @param width true, if you want to grab the measure of view's width
         */
        fun toPixels(displayMetrics: DisplayMetrics, width: Boolean): Int = when (this) {
            is Fixed -> (measure * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
            /**
             * MatchParent uses the whole display size, not the parent's size, for example 1080
             * when the display is 1080 pixels wide.
             */
            MatchParent -> if (width) displayMetrics.widthPixels else displayMetrics.heightPixels
        }
    }
}

/*
 * A status row with an icon and a message, configured from XML attributes or from its properties.
 * Setting the title also controls visibility: a null or empty title hides the whole component. The
 * tint is kept in a field because it is applied as a color filter on the image and has to be
 * reported back from the getter.
 */
package com.callevik.attendee.legacy.common.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.ColorInt

import com.callevik.attendee.R
import com.callevik.attendee.databinding.ComponentSignalStatusBinding

class SignalStatusComponent @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {

    val binding: ComponentSignalStatusBinding =
        ComponentSignalStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts at 0 and reflects only tints set through tintColor, including the one from the
     * iconTint attribute.
     */
    @ColorInt
    private var appliedTint: Int = 0

    init {
        parseAttributes(attributeSet)
    }

    var title: String?
        get() = binding.signalMessage.text.toString()
        set(value) {
            // The flag is true when the title is empty, which selects GONE.
            val visibility = value.isNullOrEmpty()
            this.visibility = if (visibility) GONE else VISIBLE
            binding.signalMessage.text = value
        }

    var textColor: Int
        @ColorInt
        get() = binding.signalMessage.currentTextColor
        set(@ColorInt value) {
            binding.signalMessage.setTextColor(value)
        }

    var tintColor: Int
        @ColorInt
        get() = appliedTint
        set(@ColorInt value) {
            appliedTint = value
            binding.image.setColorFilter(value)
        }

    var icon: Drawable?
        get() = binding.image.drawable
        set(value) {
            binding.image.setImageDrawable(value)
        }

    private fun parseAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SignalStatusComponent)
        // When the titleText attribute is absent, this assigns null, so the component starts out
        // GONE.
        title = typedArray.getString(R.styleable.SignalStatusComponent_titleText)
        icon = typedArray.getDrawable(R.styleable.SignalStatusComponent_icon)

        // -1 marks the attribute as missing, so the text keeps the color from the layout.
        val titleTextColor = typedArray.getColor(R.styleable.SignalStatusComponent_titleTextColor, -1)
        if (titleTextColor != -1) {
            textColor = titleTextColor
        }

        val color = typedArray.getColor(R.styleable.SignalStatusComponent_iconTint, -1)
        if (color != -1) {
            tintColor = color
        }

        typedArray.recycle()
    }
}

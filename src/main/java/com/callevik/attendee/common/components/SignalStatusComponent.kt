/*
 * Compound view that shows a message and an image and exposes them as the title, textColor,
 * tintColor and icon properties, which can also be set from XML attributes at construction.
 * Setting a null or empty title hides the whole component, so the title also acts as its
 * visibility switch.
 */
package com.callevik.attendee.common.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.callevik.attendee.R
import com.callevik.attendee.databinding.ComponentSignalStatusBinding

class SignalStatusComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
): FrameLayout(context, attributeSet, defStyleAttr) {

    val binding = ComponentSignalStatusBinding.inflate(LayoutInflater.from(context), this, true)

    // Last colour passed to setColorFilter, -1 while none has been set
    private var appliedTintColor = -1

    /**
     * This block runs after binding and appliedTintColor are initialised, because properties and
     * init blocks run in declaration order, and the setters called from parseAttributes depend on
     * both.
     */
    init {

        parseAttributes(attributeSet)
    }

    private fun parseAttributes(attributeSet: AttributeSet?) {
        // Attributes are read by index in the styleable array: 3 for the title, 0 for the icon, 1
        // for the text colour and 2 for the tint. A missing title or icon is applied as null, and
        // a null title hides the component.
        val typed = context.obtainStyledAttributes(attributeSet, R.styleable.SignalStatusComponent)
        title = typed.getString(3)
        icon = typed.getDrawable(0)

        // -1 marks an attribute that was not set
        val textColor = typed.getColor(1, -1)
        if (textColor != -1) {

            this.textColor = textColor
        }

        val tintColor = typed.getColor(2, -1)
        if (tintColor != -1) {
            this.tintColor = tintColor
        }

        typed.recycle()
    }

    var title: String?
        get() = binding.signalMessage.text.toString()
        set(value) {
            visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.signalMessage.setText(value)
        }

    var textColor: Int
        get() = binding.signalMessage.currentTextColor
        set(colour) {
            binding.signalMessage.setTextColor(colour)
        }

    var tintColor: Int
        get() = appliedTintColor
        set(colour) {
            appliedTintColor = colour
            binding.image.setColorFilter(colour)
        }

    var icon: Drawable?
        get() = binding.image.drawable
        set(value) {
            binding.image.setImageDrawable(value)
        }
}

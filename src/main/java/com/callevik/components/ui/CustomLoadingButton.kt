/*
 * Wraps a primary and a secondary button, showing one by style, and while loading shows a spinner,
 * blanks the label and disables both. Setting isLoading, text or buttonStyle re-runs display,
 * which rebuilds the visibility, enabled state and label from those three values. Enabling and
 * click listeners are passed on to both inner buttons.
 */
package com.callevik.components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.callevik.components.R
import com.callevik.components.databinding.CustomLoadingButtonBinding

class CustomLoadingButton(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    /**
     * The binding is declared before the properties and init, so it already exists when their
     * setters call display.
     */
    private val binding = CustomLoadingButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var isLoading: Boolean = false
        set(value) {
            field = value
            display()
        }

    var text: String? = null
        set(value) {
            field = value
            display()
        }

    var buttonStyle: ButtonStyle = ButtonStyle.PRIMARY
        set(value) {
            field = value
            display()
        }

    /**
     * parseAttributes assigns through the setters, which already call display; the extra call
     * covers the case where there are no attributes.
     */
    init {
        parseAttributes(attributeSet)
        display()
    }

    fun setText(@StringRes res: Int) {
        text = context.getString(res)
    }

    /**
     * While loading, the inner buttons stay disabled whatever is passed; display restores them
     * from isEnabled once loading ends.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.button.isEnabled = enabled && !isLoading
        binding.buttonSecondary.isEnabled = enabled && !isLoading
    }

    /**
     * The listener goes to the inner buttons, since they receive the taps instead of this frame.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.button.setOnClickListener(l)
        binding.buttonSecondary.setOnClickListener(l)
    }

    fun display() {
        binding.buttonSecondary.visibility = if (buttonStyle == ButtonStyle.SECONDARY) View.VISIBLE else View.GONE
        binding.button.visibility = if (buttonStyle == ButtonStyle.PRIMARY) View.VISIBLE else View.GONE

        if (isLoading) {
            binding.button.isEnabled = false
            binding.buttonSecondary.isEnabled = false

            binding.progressSpinner.visibility = View.VISIBLE
            // Labels are blanked so only the spinner shows; text keeps its value for when loading
            // ends.
            binding.button.text = ""
            binding.buttonSecondary.text = ""
        } else {
            binding.button.isEnabled = isEnabled
            binding.buttonSecondary.isEnabled = isEnabled

            binding.progressSpinner.visibility = View.GONE
            binding.button.text = text
            binding.buttonSecondary.text = text
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        display()
    }

    fun parseAttributes(attributeSet: AttributeSet?) {
        if (attributeSet == null) {
            return
        }

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomLoadingButton)
        text = typedArray.getString(R.styleable.CustomLoadingButton_android_text)
        // A missing style attribute reads as 0 and is passed to ButtonStyle.from.
        buttonStyle = ButtonStyle.from(typedArray.getInt(R.styleable.CustomLoadingButton_customTypeStyle, 0))
        typedArray.recycle()
    }
}

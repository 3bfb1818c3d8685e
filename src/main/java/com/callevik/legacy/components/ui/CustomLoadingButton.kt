/*
 * A frame holding a primary button, a secondary button and a progress spinner, where only the
 * button matching buttonStyle is shown. Every change to style, text or loading state rerenders
 * through display(). While loading, display() disables both buttons, blanks their labels and shows
 * the spinner; otherwise it restores the stored text and the frame's own enabled state. Clicks are
 * forwarded to both inner buttons.
 */
package com.callevik.legacy.components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.callevik.legacy.components.R
import com.callevik.legacy.components.databinding.CustomLoadingButtonBinding

class CustomLoadingButton(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    /* --- Inner Representation --- */

    private var isLoading: Boolean = false

    /* --- Interface --- */

    var buttonStyle: ButtonStyle = ButtonStyle.PRIMARY
        set (value) {
            field = value
            display()
        }

    var text: String? = null
        set (value) {
            field = value
            display()
        }

    /* --- Internal Views --- */

    private val binding: CustomLoadingButtonBinding =
            CustomLoadingButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /* --- Initialization --- */

    init {
        // This block must stay after binding's declaration, because the setters called here invoke
        // display(), which reads the inflated views.
        parseAttributes(attributeSet)
        display()
    }

    /* --- Setup --- */

    fun setLoading(value: Boolean) {
        isLoading = value
        display()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Enabling the frame while loading still leaves the buttons disabled; display() reapplies
        // isEnabled once loading ends.
        binding.button.isEnabled = enabled && !isLoading
        binding.buttonSecondary.isEnabled = enabled && !isLoading
    }

    /* --- Display --- */

    fun display() {
        binding.buttonSecondary.isVisible = buttonStyle == ButtonStyle.SECONDARY
        binding.button.isVisible = buttonStyle == ButtonStyle.PRIMARY

        if (isLoading) {
            binding.button.isEnabled = false
            binding.buttonSecondary.isEnabled = false
            binding.progressSpinner.isVisible = true
            binding.button.text = ""
            binding.buttonSecondary.text = ""
        } else {
            binding.button.isEnabled = isEnabled
            binding.buttonSecondary.isEnabled = isEnabled
            binding.progressSpinner.isGone = true
            binding.button.text = text
            binding.buttonSecondary.text = text
        }
    }

    /* --- Public Interface --- */

    fun setText(res: Int) {
        this.text = context.getString(res)
    }

    /**
     * The listener is registered on both buttons so it still works after a later change of
     * buttonStyle.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.button.setOnClickListener(l)
        binding.buttonSecondary.setOnClickListener(l)
    }

    /* --- Override View Lifecycle Methods --- */

    override fun onFinishInflate() {
        super.onFinishInflate()
        display()
    }

    /* --- Helpers --- */

    fun parseAttributes(attributeSet: AttributeSet?) {
        // With no attributes, text stays null and the style stays PRIMARY.
        attributeSet ?: return
        context.obtainStyledAttributes(attributeSet, R.styleable.CustomLoadingButton).run {
            text = getString(R.styleable.CustomLoadingButton_android_text)
            // Each assignment here triggers its own display() pass.
            buttonStyle = ButtonStyle.from(
                    getInt(R.styleable.CustomLoadingButton_customTypeStyle, 0))
            recycle()
        }
    }

}

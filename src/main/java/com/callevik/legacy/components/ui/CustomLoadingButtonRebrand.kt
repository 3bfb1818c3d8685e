/*
 * Wraps a primary button, a secondary button and a spinner, and shows only the button that matches
 * buttonStyle. Every change of style, text or loading state goes through display. display
 * recomputes visibility, enabled state and label from the fields, so any direct edit to the
 * binding is overwritten on the next call.
 */
package com.callevik.legacy.components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.callevik.legacy.components.R
import com.callevik.legacy.components.databinding.CustomLoadingButtonRebrandBinding
import com.callevik.legacy.components.kotlin.roundCorners

/**
 * NOTE: it re-uses the styles and texts and attrs from CustomLoadingButton
 *
 * The button can only have two states: default / loading,
 * and two possible colours given the ButtonStyle.kt
 *
 * XML Example:
 * <../CustomLoadingButtonRebrand
 *  android:id="@+id/some_id"
 *  android:layout_width="match_parent"
 *  android:layout_height="wrap_content"
 *  android:enabled="true"
 *  android:text="@string/common_get_tickets_button_text"/>
 *
 */
class CustomLoadingButtonRebrand(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    private val binding = CustomLoadingButtonRebrandBinding.inflate(LayoutInflater.from(context), this, true)

    var buttonStyle: ButtonStyle = ButtonStyle.PRIMARY
        set(value) {
            field = value
            display()
        }

    private var isLoading: Boolean = false
    var text: String? = null
        set(value) {
            field = value
            display()
        }

    /**
     * Parsing assigns through the property setters, so display already runs once per attribute;
     * this call covers a null attribute set.
     */
    init {
        parseAttributes(attributeSet)
        display()
    }

    fun display() {
        binding.buttonSecondary.isVisible = buttonStyle == ButtonStyle.SECONDARY
        binding.buttonPrimary.isVisible = buttonStyle == ButtonStyle.PRIMARY
        binding.buttonPrimary.roundCorners(resources.getDimension(R.dimen.loading_circle_size))
        // While loading, both buttons are disabled and blanked so the spinner stands in for the
        // label. The text stays in its field and comes back when loading ends.
        if (isLoading) {
            binding.buttonPrimary.isEnabled = false
            binding.buttonSecondary.isEnabled = false
            binding.progressSpinner.visibility = View.VISIBLE
            binding.buttonPrimary.text = ""
            binding.buttonSecondary.text = ""
        } else {
            // Enabled state comes from the frame's own isEnabled, which setEnabled keeps in step.
            binding.buttonPrimary.isEnabled = isEnabled
            binding.buttonSecondary.isEnabled = isEnabled
            binding.progressSpinner.visibility = View.GONE
            binding.buttonPrimary.text = text
            binding.buttonSecondary.text = text
        }

    }

    fun setLoading(value: Boolean) {
        isLoading = value
        display()
    }

    /**
     * Updates the buttons without calling display, using the same rule: a loading button stays
     * disabled even when enabled is true.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.buttonPrimary.isEnabled = enabled && !isLoading
        binding.buttonSecondary.isEnabled = enabled && !isLoading
    }

    fun setText(res: Int) {
        text = context.getString(res)
    }

    /**
     * The listener goes to both child buttons rather than the frame, so whichever style is visible
     * fires it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.buttonPrimary.setOnClickListener(l)
        binding.buttonSecondary.setOnClickListener(l)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        display()
    }

    fun parseAttributes(attributeSet: AttributeSet?) {
        if (attributeSet == null) {
            return
        }
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.CustomLoadingButton
        )

        // The style attribute defaults to 0, which ButtonStyle.from maps to PRIMARY; unknown
        // values also fall back to PRIMARY.
        text = typedArray.getString(R.styleable.CustomLoadingButton_android_text)
        buttonStyle =
            ButtonStyle.from(
                typedArray.getInt(
                    R.styleable.CustomLoadingButton_customTypeStyle,
                    0
                )
            )
        typedArray.recycle()
    }
}

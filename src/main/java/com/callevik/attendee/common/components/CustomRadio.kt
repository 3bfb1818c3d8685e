/*
 * Combines a radio-style checkable control with a title and subtitle in one row that toggles as a
 * whole when tapped. A debounced click on the row flips the inner customRadio, then reports the
 * new state to the listener given through setNamedChangeListener. The checked state lives only in
 * that inner control, and isChecked, toggle and setChecked forward to it. Name, title, subtitle,
 * text appearance and text color are read from XML attributes once, in the constructor.
 */
package com.callevik.attendee.common.components

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.callevik.attendee.R
import com.callevik.attendee.databinding.CommonCustomRadioBinding
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.components.ui.CustomTypeFaceTextView
import com.callevik.components.ui.NamedCheckable
import com.callevik.components.utilities.DebouncedClickListener

/**
 * attrs is non-null, so the view is built from XML or with an explicit AttributeSet.
 */
class CustomRadio(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), NamedCheckable {
    override var name: String? = null

    /**
     * The binding is initialized before the init block below, which reads it.
     */
    private val binding: CommonCustomRadioBinding =
        CommonCustomRadioBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The getter returns the TextView's text, so a title that was never set reads as an empty
     * string, not null.
     */
    var title: String?
        get() = binding.title.text.toString()
        set(value) {
            fillText(binding.title, value)
        }

    var subtitle: String?
        get() = binding.text.text.toString()
        set(value) {
            fillText(binding.text, value)
        }

    private var changeListener: ((CustomRadio, Boolean) -> Unit)? = null

    init {
        // The toggle runs before the listener call, so the listener receives the new state.
        super.setOnClickListener(DebouncedClickListener {
            toggle()
            // With no listener registered, a tap still toggles the control but reports nothing.
            changeListener?.invoke(this, isChecked)
        })
        // This runs after the click listener is installed. Any title or subtitle attribute goes
        // through fillText and shows textWrapper.
        parseAttributes(attrs)
    }

    /**
     * Only one listener is kept, and each call replaces the previous one. A (NamedCheckable,
     * Boolean) function fits the narrower CustomRadio type because CustomRadio is a
     * NamedCheckable.
     */
    override fun setNamedChangeListener(changeListener: (NamedCheckable, Boolean) -> Unit) {
        this.changeListener = changeListener
    }

    override fun isChecked(): Boolean {
        return binding.customRadio.isChecked
    }

    override fun toggle() {
        binding.customRadio.toggle()
    }

    /**
     * Setting the state in code does not notify changeListener; only taps on the row do.
     */
    override fun setChecked(value: Boolean) {
        binding.customRadio.isChecked = value
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.customRadio.isEnabled = enabled
        // Disabled text is dimmed to 30% opacity, and enabled text is fully opaque.
        binding.title.alpha = if (enabled) 1f else 0.3f
        binding.text.alpha = if (enabled) 1f else 0.3f
    }

    private fun fillText(view: CustomTypeFaceTextView, text: String?) {
        // The wrapper becomes visible whenever either text is set, even to an empty value, while
        // the individual view below may still hide.
        with(binding.textWrapper) { visibility = VISIBLE }
        with(view) {
            visibility = if (text.nullIfNullOrEmpty() != null) VISIBLE else GONE
            setText(text)
        }
    }

    private fun parseAttributes(attrs: AttributeSet) {
        val resource = context.obtainStyledAttributes(attrs, R.styleable.CustomRadio)

        with(resource) {
            getString(R.styleable.CustomRadio_name)?.let { name ->
                this@CustomRadio.name = name
            }
            getString(R.styleable.CustomRadio_title)?.let { title ->
                this@CustomRadio.title = title
            }
            getString(R.styleable.CustomRadio_subTitle)?.let { subtitle ->
                this@CustomRadio.subtitle = subtitle
            }
            // -1 marks a missing attribute. On API 23 (M) and above the one-argument
            // setTextAppearance is used; below that, the context overload is used.
            getResourceId(R.styleable.CustomRadio_text_styled, -1)
                .takeIf { it != -1 }
                ?.let { resId ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.text.setTextAppearance(resId)
                    } else {
                        @Suppress("DEPRECATION")
                        binding.text.setTextAppearance(context, resId)
                    }
                }
            getColorStateList(R.styleable.CustomRadio_text_color)?.let { csl ->
                binding.text.setTextColor(csl)
                binding.text.setDrawablesTintColor(csl)
            }
        }
    }
}

/*
 * A radio row that combines a checkable control with an optional title and subtitle, configured
 * from XML attributes. A debounced click on the row toggles the inner control and then reports the
 * new state to the one stored listener. Checked and enabled state are delegated to the inflated
 * binding's customRadio.
 */
package com.callevik.attendee.legacy.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.callevik.attendee.R
import com.callevik.attendee.databinding.CommonCustomRadioBinding
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.components.ui.CustomTypeFaceTextView
import com.callevik.legacy.components.ui.NamedCheckable
import com.callevik.legacy.components.utilities.DebouncedClickListener

class CustomRadio constructor(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet),
    NamedCheckable {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding = CommonCustomRadioBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds a single listener; each setNamedChangeListener call replaces the previous one.
     */
    private var changeListener: ((customRadio: CustomRadio, isChecked: Boolean) -> Unit)? = null

    override var name: String? = null

    init {
        // The row toggles first and then notifies, so the listener receives the state after the
        // click, e.g. false becomes true and true is passed.
        super.setOnClickListener(
            DebouncedClickListener {
                toggle()
                changeListener?.invoke(this@CustomRadio, isChecked)
            }
        )
        // Runs after the click listener is installed, so title, subtitle and name come from
        // attributes once the view is wired.
        parseAttributes(attributeSet)
    }

    fun getTitle(): String {
        return binding.title.text.toString()
    }

    fun setTitle(value: String?) {
        fillText(binding.title, value)
    }

    fun getSubtitle(): String {
        return binding.text.text.toString()
    }

    fun setSubtitle(value: String?) {
        fillText(binding.text, value)
    }

    /**
     * The wrapper becomes visible as soon as either text is set, while each text view is hidden
     * when its text is null or empty.
     */
    private fun fillText(view: CustomTypeFaceTextView, text: String?) {
        binding.textWrapper.visibility = View.VISIBLE
        view.visibility = if (text.nullIfNullOrEmpty() == null) View.GONE else View.VISIBLE
        view.text = text
    }

    override fun setNamedChangeListener(changeListener: (customRadio: NamedCheckable, isChecked: Boolean) -> Unit) {
        this.changeListener = changeListener
    }

    override fun isChecked(): Boolean {
        return binding.customRadio.isChecked
    }

    override fun toggle() {
        binding.customRadio.toggle()
    }

    /**
     * Programmatic changes do not notify changeListener; only row clicks do.
     */
    override fun setChecked(value: Boolean) {
        binding.customRadio.isChecked = value
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.customRadio.isEnabled = enabled
        // Disabled rows dim title and subtitle to 30% opacity.
        binding.title.alpha = if (enabled) 1f else .3f
        binding.text.alpha = if (enabled) 1f else .3f
    }

    /**
     * Reads R.styleable.CustomRadio by raw index: 2 is name, 4 is title, 3 is subtitle, 0 is the
     * text appearance, 1 is the text color.
     */
    private fun parseAttributes(attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.CustomRadio
        )
        typedArray.getString(2)
            ?.also { name = it }
        typedArray.getString(4)
            ?.also { setTitle(it) }
        typedArray.getString(3)
            ?.also { setSubtitle(it) }

        // -1 marks an unset appearance resource, which leaves the subtitle's style unchanged.
        typedArray.getResourceId(0, -1)
            .takeIf { it != -1 }
            ?.also { binding.text.setTextAppearance(it) }

        typedArray.getColorStateList(1)
            ?.also {
                // The same color list tints both the subtitle text and its drawables.
                binding.text.setTextColor(it)
                binding.text.setDrawablesTintColor(it)
            }
    }
}

/*
 * Builds a vertical label-over-value pair by inflating LabeledValueBinding into itself and styling
 * the value from layout attributes. After that, setText and text act only on the value's TextView.
 */
package com.callevik.components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.callevik.common.utilities.ResUtils
import com.callevik.components.R
import com.callevik.components.databinding.LabeledValueBinding
import com.callevik.components.utilities.getStyledTextSize

/**
 * Displays a text value with a label above it. By default the text value is
 * styled as secondary text.
 */
class LabeledValue @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: LabeledValueBinding

    /**
     * The label is only set from attributes during init; no member here changes it afterwards.
     */
    val text: CharSequence get() = binding.text.text

    fun setText(title: String?) {
        binding.text.text = title
    }

    fun setText(@StringRes stringResource: Int) {
        binding.text.setText(stringResource)
    }

    init {
        orientation = LinearLayout.VERTICAL
        // Passing true for attachToParent adds the inflated views directly to this layout.
        binding = LabeledValueBinding.inflate(LayoutInflater.from(context), this, true)
        // When created from code without attributes, no label, value or styling is applied, and
        // the layout file's defaults remain.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.LabeledValue)
            binding.label.text = a.getString(R.styleable.LabeledValue_android_label)
            binding.text.text = a.getString(R.styleable.LabeledValue_android_text)
            val appearance = a.getResourceId(R.styleable.LabeledValue_android_textAppearance, 0)
            // A resource ID of 0 means no appearance was given, and the value then falls back to
            // the body_medium text size.
            if (appearance > 0) {
                binding.text.setTextAppearance(context, appearance)
            } else {
                binding.text.textSize = getStyledTextSize(context, R.style.body_medium)
            }
            // Set after the appearance, so this colour wins over any colour the appearance sets;
            // the theme's secondary text colour is the fallback.
            binding.text.setTextColor(a.getColor(R.styleable.LabeledValue_android_textColor, ResUtils.getColor(context, android.R.attr.textColorSecondary)))
            // No extra spacing is added; each line is 1.1 times its normal height.
            binding.text.setLineSpacing(0f, 1.1f)
            a.recycle()
        }
    }
}

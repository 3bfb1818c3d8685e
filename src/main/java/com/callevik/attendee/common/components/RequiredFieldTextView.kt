/*
 * Marks a text view's inflated text as required by appending a space and an asterisk in a color
 * that can be set in XML, with the brand color as the default.
 */
package com.callevik.attendee.common.components

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.components.ui.CustomTypeFaceTextView

/**
 * A text view that appends a colored asterisk to its inflated text.
 */
class RequiredFieldTextView(context: Context, attributeSet: AttributeSet)
    : CustomTypeFaceTextView(context, attributeSet) {

    /**
     * Initialized before the init block runs, so parseAttributes can fall back to the brand color
     * when no color attribute is set.
     */
    private var requiredColor = ContextCompat.getColor(context, R.color.primary_brand)

    init {
        parseAttributes(attributeSet)
    }

    override fun onFinishInflate() {
        // For "Email" this is 5. The new text is "Email *", and the span covers indices 5 to 7,
        // which are the space and the asterisk.
        val startIndex = this.text.length
        val text = "${this.text} *"
        val spannableText = SpannableString(text)
        val endIndex = startIndex + 2
        spannableText.setSpan(
            ForegroundColorSpan(requiredColor),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        setText(spannableText)
    }

    fun parseAttributes(attributeSet: AttributeSet) {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.RequiredFieldTextView)
        requiredColor = array.getColor(0, requiredColor)
    }
}

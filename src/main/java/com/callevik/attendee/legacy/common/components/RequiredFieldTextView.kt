/*
 * Text label that marks a field as required by appending an asterisk in a highlight color. The
 * color defaults to primary_brand and can be overridden by an XML attribute read at construction,
 * before inflation finishes.
 */
package com.callevik.attendee.legacy.common.components

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.legacy.components.ui.CustomTypeFaceTextView

class RequiredFieldTextView(context: Context, attributeSet: AttributeSet) :
    CustomTypeFaceTextView(context, attributeSet) {

    private var requiredColor: Int = ContextCompat.getColor(context, R.color.primary_brand)

    init {
        parseAttributes(attributeSet)
    }

    // Appends a colored asterisk marking the field as required
    override fun onFinishInflate() {
        val text = text

        // For text "Email" (length 5), the result is "Email *" and the span covers indices 5 to 7,
        // so it colors the space and the asterisk.
        val spannable = SpannableString("$text *").apply {
            setSpan(
                ForegroundColorSpan(requiredColor),
                text.length,
                text.length + 2,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        setText(spannable)
    }

    fun parseAttributes(attributeSet: AttributeSet) {
        val styledAttributes = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.RequiredFieldTextView
        )

        // -1 serves as the "not set" sentinel, so an attribute resolving to opaque white (-1 as
        // ARGB) also keeps the default color.
        val requiredColor = styledAttributes
            .getColor(0, -1)
        if (requiredColor != -1) {
            this.requiredColor = requiredColor
        }
    }
}

/*
 * A text view that underlines all of its text. Every setText call wraps the given text in a span
 * covering its full length before passing it on. Null text becomes an empty string, which carries
 * no span.
 */
package com.callevik.legacy.components.ui

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class UnderlineSpanTextView(context: Context, attrs: AttributeSet) :
        AppCompatTextView(context, attrs) {

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        var formattedText: CharSequence = ""

        text?.let {
            formattedText = SpannableString(text)
            formattedText.setSpan(UnderlineSpan(), 0, text.length, 0)
        }

        super.setText(formattedText, type)
    }
}

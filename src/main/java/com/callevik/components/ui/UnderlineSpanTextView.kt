/*
 * Underlines every text that passes through setText by wrapping it in a SpannableString with one
 * UnderlineSpan over its whole length. A null text becomes an empty string.
 */
package com.callevik.components.ui

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class UnderlineSpanTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        val doc: CharSequence = if (text != null) {
            // The span runs from 0 to the text's length with flags 0, covering every character.
            SpannableString(text).apply { setSpan(UnderlineSpan(), 0, text.length, 0) }
        } else {
            ""
        }
        super.setText(doc, type)
    }
}

/*
 * Adds two EditText helpers: a listener that reacts only after each edit and receives the
 * Editable, and a call that places the cursor after the last character.
 */
package com.callevik.legacy.components.kotlin

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

inline fun EditText.addAfterTextChangedListener(crossinline listener: (Editable) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            listener(s!!)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    })
}

fun EditText.selectEnd() {
    val length = this.text?.toString()?.length ?: 0
    this.setSelection(length)
}

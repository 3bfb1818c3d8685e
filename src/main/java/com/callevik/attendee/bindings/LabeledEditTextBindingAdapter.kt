/*
 * Binding writes text in through setStringValue and reads the user's edits back through
 * getStringValue, which returns the view's text passed through trimNotNul.
 */
package com.callevik.attendee.bindings

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter

import com.callevik.legacy.common.utilities.trimNotNul
import com.callevik.legacy.components.ui.LabeledEditText

import kotlin.jvm.JvmStatic

/**
 * Two-way data binding adapters for the android:text attribute of LabeledEditText.
 */
class LabeledEditTextBindingAdapter {

    companion object {

        @JvmStatic
        @BindingAdapter("android:text")
        fun setStringValue(view: LabeledEditText, text: String?) {
            // An unchanged value is not set again, so setText does not feed back through the
            // inverse binding.
            if (text != view.text?.toString()) {
                view.setText(text)
            }
        }

        @JvmStatic
        @InverseBindingAdapter(attribute = "android:text")
        fun getStringValue(view: LabeledEditText) = view.text.trimNotNul()

    }

}

/*
 * A password input that stores the typed password and an error message, and redraws a subtitle and
 * a strength indicator whenever either changes. Assigning password or error calls display(), which
 * picks between the info text and the error and clears the strength indicator while an error
 * shows. Each text change in the input clears the error, stores the text, then passes it to the
 * listener registered with setOnPasswordChangeListener.
 */
package com.callevik.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.callevik.legacy.common.utilities.KeyboardUtils
import com.callevik.legacy.components.kotlin.addAfterTextChangedListener
import com.callevik.shared.R
import com.callevik.shared.databinding.CommonPasswordFieldBinding

class PasswordField(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {
    /**
     * Inflating with attachToRoot true makes the layout's views children of this ConstraintLayout
     * itself.
     */
    private val binding = CommonPasswordFieldBinding.inflate(LayoutInflater.from(context), this, true)

    var label: String? = null
        set(value) {
            field = value
            binding.passwordFieldPasswordInput.setLabel(value)
        }

    var password: String? = null
        set(value) {
            field = value
            display()
        }

    var error: String? = null
        set(value) {
            field = value
            display()
        }

    private var infoText: String? = null
    private var onPasswordChange: ((String) -> Unit)? = null

    init {
        parseAttributes(attributeSet)
        // Runs once at construction while password is still null, so the subtitle starts with the
        // length requirement text in the normal color.
        display()

        binding.passwordFieldPasswordInput.addAfterTextChangedListener {
            // Each assignment here triggers display(); the error is cleared first, so the second
            // redraw for the new password shows its strength rather than the old error.
            error = null
            password = "$it"
            onPasswordChange?.invoke("$it")
        }
    }

    fun setOnPasswordChangeListener(listener: (String) -> Unit) {
        onPasswordChange = listener
    }

    fun setOnFocusChangeListener(listener: (hasFocus: Boolean) -> Unit) {
        binding.passwordFieldPasswordInput.setOnFocusChangeListener { _, hasFocus -> listener(hasFocus) }
    }

    fun setError(resId: Int) {
        error = context.getString(resId)
    }

    fun showKeyboard() {
        KeyboardUtils.showKeyboard(binding.passwordFieldPasswordInput)
    }

    private fun display() {
        infoText = when {
            // A null or empty password shows the length requirement; any text at all switches to
            // the strength label.
            password.isNullOrEmpty() -> context.getString(R.string.password_length_requirement_8)
            else -> context.getString(R.string.password_strength_label)
        }

        var color = R.color.light_text
        when {
            error.isNullOrEmpty() -> {
                binding.passwordSubtitle.setText(infoText)
            }
            else -> {
                binding.passwordSubtitle.setText(error)
                color = R.color.error
            }
        }
        binding.passwordSubtitle.setTextColor(ContextCompat.getColor(context, color))

        // While an error is showing, the strength indicator is given null, so the error and a
        // strength reading are not displayed together.
        when {
            error.isNullOrEmpty() -> {
                binding.passwordStrength.password = password
            }
            else -> binding.passwordStrength.password = null
        }
    }

    private fun parseAttributes(attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PasswordField)

        label = typedArray.getString(R.styleable.PasswordField_android_label)

        // The typed array is recycled right after the label is read, so no further attributes can
        // be read from it.
        typedArray.recycle()
    }
}

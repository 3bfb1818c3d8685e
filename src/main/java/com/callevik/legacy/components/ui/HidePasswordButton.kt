/*
 * An image button that toggles a linked EditText between masked and plain single-line display and
 * swaps its eye icon to match. The field id comes from the HidePasswordButton_field attribute. The
 * EditText itself is looked up among the parent's children on draw, so clicks do nothing until the
 * first draw has resolved it.
 */
package com.callevik.legacy.components.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import com.callevik.legacy.components.R
import com.callevik.legacy.components.kotlin.getResourceId

class HidePasswordButton(context: Context, attributeSet: AttributeSet) : AppCompatImageView(context, attributeSet) {

    private var passwordFieldId: Int? = null
    var passwordField: EditText? = null

    init {
        parseAttributes(attributeSet)
        setOnClickListener {
            passwordField?.apply {
                val selection = selectionStart
                // hidePassword is true for any transformation other than the single-line one, so
                // clicking from any other state switches to plain text.
                transformationMethod = if (hidePassword){
                    SingleLineTransformationMethod.getInstance()
                }else {
                    PasswordTransformationMethod.getInstance()
                }
                // The cursor position read before the swap is put back afterward.
                setSelection(selection)
                display()
            }
        }
        display()
    }

    val hidePassword: Boolean get() = passwordField?.transformationMethod != SingleLineTransformationMethod.getInstance()

    val icon: Drawable? get() = if (hidePassword) {
        context.getDrawable(R.drawable.ic_eye_on_chunky_24dp)
    } else {
        context.getDrawable(R.drawable.ic_eye_off_chunky_24dp)
    }

    fun display() {
        setImageDrawable(icon)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (passwordField == null) {
            // The lookup waits for onDraw because the parent is not yet set while the constructor
            // runs; it retries on each draw until the field is found.
            passwordField = passwordFieldId?.let {
                (this.parent as? ViewGroup)?.findViewById(it)
            }
        }
    }

    fun parseAttributes(attr: AttributeSet) {
        context.obtainStyledAttributes(attr, R.styleable.HidePasswordButton).apply {
            getResourceId(R.styleable.HidePasswordButton_field) {
                passwordFieldId = it
            }
            recycle()
        }
    }
}

/*
 * A FrameLayout that serves as its own MultipleStateSelector view and sets its initial state from
 * an XML attribute.
 */
package com.callevik.attendee.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import com.callevik.attendee.R

/**
 * Can only be constructed with a non-null AttributeSet, as during layout inflation.
 */
class FrameMultiStateSelector(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet), MultipleStateSelector {

    override val view: ViewGroup
        get() = this

    override val states = mutableSetOf<String>()

    init {
        parseAttributes(context, attributeSet)
    }

    override fun parseAttributes(context: Context, attributeSet: AttributeSet) {
        context.obtainStyledAttributes(attributeSet, R.styleable.FrameMultiStateSelector).apply {
            // getString returns null when the attribute is absent.
            setState(getString(0))
        }
    }
}

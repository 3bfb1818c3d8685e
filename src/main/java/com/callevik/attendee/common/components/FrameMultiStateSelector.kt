/*
 * FrameLayout that acts as a MultipleStateSelector over itself, keeping its states in a mutable
 * set and taking an initial state from XML on creation.
 */
package com.callevik.attendee.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.callevik.attendee.R

class FrameMultiStateSelector(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet), MultipleStateSelector {

    override val view: ViewGroup = this

    override val states: MutableSet<String> = mutableSetOf()

    init {
        parseAttributes(context, attributeSet)
    }

    override fun parseAttributes(context: Context, attributeSet: AttributeSet) {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.FrameMultiStateSelector)
        // The string may be null when the attribute is absent.
        setState(array.getString(0))
    }
}

/*
 * A RelativeLayout that exposes itself and a mutable set of state names through
 * MultipleStateSelector, and seeds its state from its XML attribute when it is constructed.
 */
package com.callevik.attendee.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.callevik.attendee.R

/**
 * A relative layout that keeps a set of named states.
 */
class RelativeStateSelector(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet), MultipleStateSelector {

    override val view: ViewGroup
        get() = this

    override val states: MutableSet<String> = mutableSetOf()

    init {
        parseAttributes(context, attributeSet)
    }

    override fun parseAttributes(context: Context, attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RelativeStateSelector)
        // Index 0 is the first attribute of the styleable. getString returns null when the XML
        // leaves it unset.
        setState(typedArray.getString(0))
    }
}

/*
 * Implements the selector as a LinearLayout, reading an initial state string from its XML
 * attributes. Children inflated after the constructor receive states only on a later
 * `updateChildren` call.
 */
package com.callevik.attendee.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import com.callevik.attendee.R

class LinearStateSelector : LinearLayout, MultipleStateSelector {

    /**
     * Only the XML inflation constructor exists, so an attribute set is always supplied.
     */
    constructor(context: Context, attributeSet: AttributeSet)
            : super(context, attributeSet) {
        parseAttributes(context, attributeSet)
    }

    override val view: ViewGroup = this

    override val states: MutableSet<String> = mutableSetOf()

    override fun parseAttributes(context: Context, attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.LinearStateSelector)
        // Reads the first attribute of the styleable; if it is unset the result is null and the
        // state set stays empty.
        setState(typedArray.getString(0))
    }
}

/*
 * A horizontal LinearLayout that acts as a MultipleStateSelector, keeping the selected state names
 * and passing them to its StateView children. When inflated, it reads a default state from its
 * styled attributes and applies it.
 */
package com.callevik.attendee.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.callevik.attendee.R

class LinearStateSelector(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet),
    MultipleStateSelector {
    override val view: ViewGroup = this
    /**
     * LinkedHashSet drops duplicates and keeps insertion order, so children receive states in the
     * order they were added.
     */
    override val states: MutableSet<String> = LinkedHashSet<String>()

    init {
        parseAttributes(context, attributeSet)
    }

    override fun parseAttributes(context: Context, attributeSet: AttributeSet) {
        val styledAttributes = context.obtainStyledAttributes(attributeSet,
            R.styleable.LinearStateSelector)
        // This reads the first attribute of the styleable. If the attribute is absent the value is
        // null, and setState then just clears all states.
        val defaultState = styledAttributes.getString(0)
        setState(defaultState)
    }
}

/*
 * LinearLayout that acts as a MultipleStateSelector over its own children. It fills the state set
 * during construction from the first LinearStateSelector XML attribute.
 */
package com.callevik.attendee.legacy.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.callevik.attendee.R

class LinearStateSelector(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet), MultipleStateSelector {

    override val view: ViewGroup
        get() = this

    /**
     * Declared before the init block so the set already exists when parseAttributes writes to it.
     */
    override val states: MutableSet<String> = mutableSetOf()

    init {
        parseAttributes(context, attributeSet)
    }

    fun parseAttributes(context: Context, attributeSet: AttributeSet) {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.LinearStateSelector)
        // A missing attribute yields null, which leaves the set empty.
        setState(ta.getString(0))
        ta.recycle()
    }

}

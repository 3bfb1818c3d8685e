/*
 * A FrameLayout that is also a MultipleStateSelector, returning itself as the view. At
 * construction it reads the state_type attribute from XML and passes it to setState, which works
 * on the states set.
 */
package com.callevik.attendee.legacy.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.callevik.attendee.R

class FrameMultiStateSelector(context: Context, attributeSet: AttributeSet) :
        FrameLayout(context, attributeSet), MultipleStateSelector {

    override val view: ViewGroup
        get() {
            return this
        }

    /**
     * Declared above init, so the set already exists when parseAttributes runs during
     * construction.
     */
    override val states: MutableSet<String> = mutableSetOf()

    init {
        parseAttributes(context, attributeSet)
    }

    override fun parseAttributes(context: Context, attributeSet: AttributeSet) {
        context.obtainStyledAttributes(attributeSet, R.styleable.FrameMultiStateSelector).run {
            // getString gives null when the attribute is absent from the layout XML.
            setState(getString(R.styleable.FrameMultiStateSelector_state_type))
        }
    }
}

/*
 * Child of StateSelector that is visible only while the key it receives equals the key declared in
 * its layout; any other key, null included, sets it to GONE.
 */
package com.callevik.attendee.common.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.callevik.attendee.R

class StateView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    init {
        parseAttributes(attributeSet)
    }

    lateinit var declaredState: String

    var state : String? = null
        set(value) {
            field = value
            this.visibility = if (value == declaredState) VISIBLE else GONE
        }

    fun addState(state: String) {
        // Takes the key only on a match, so a call with another key leaves visibility as it was.
        if (declaredState == state) {
            this.state = state
        }
    }

    fun parseAttributes(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StateView)
        // The attribute is required; without it the !! throws during inflation.
        declaredState = a.getString(0)!!
        a.recycle()
    }
}

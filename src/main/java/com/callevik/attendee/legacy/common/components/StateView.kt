package com.callevik.attendee.legacy.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.callevik.attendee.R

/**
 * StateView represents a single view in a StateLayout.
 * Each visible state must map to the assigned declaredState.
 * The selection of the state view is done by the StateSelector, which is the parent.
 */
class StateView(context: Context, attributes: AttributeSet) : FrameLayout(context, attributes) {

    init {
        parseAttributes(attributes)
    }

    var state: String? = null
        set(value) {
            field = value

            // Only an exact string match with declaredState shows this view; a null state hides
            // it.
            visibility = if (state == declaredState) View.VISIBLE else View.GONE
        }

    /**
     * Always set from XML during construction; StateLayout may later set it to "" so that no state
     * matches.
     */
    lateinit var declaredState: String

    /** Shows this view when the state is its declared one; any other state leaves it as it is. */
    fun addState(state: String) {
        if (declaredState == state) {
            this.state = state
        }
    }

    fun parseAttributes(attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StateView)
        // The android:state attribute is required; inflation fails with a NullPointerException if
        // it is missing.
        declaredState = ta.getString(R.styleable.StateView_android_state)!!
        ta.recycle()
    }
}

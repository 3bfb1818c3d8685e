/*
 * Shows one child view at a time according to a selected state. The selector holds a string key,
 * taken first from its layout attribute and later from the state or booleanSelector setters, and
 * pushes it to every child StateView. Each child is visible only when that key equals its own
 * declared key. The push runs again on attach and on each layout pass, so children added after the
 * key was set also pick it up.
 */
package com.callevik.attendee.common.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.callevik.attendee.R
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.getSerializedName
import com.google.gson.annotations.SerializedName

class StateSelector(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private var internalState: String? = null

    init {
        parseAttributes(attributeSet)
    }

    var state: Enum<*>? = null
        set(value) {
            field = value
            internalState = value?.getSerializedName()
            // Push right away so visibility changes without waiting for the next layout pass.
            updateChildrenState()
        }

    var booleanSelector: Boolean? = null
        set(value) {
            field = value
            val stateAsString = value.toString()
            // Example: true becomes "true" and matches TRUE through its @SerializedName. null
            // becomes "null" and matches nothing, so it is logged and state becomes null, which
            // hides every child.
            state = BooleanState.values().firstOrNull { it.getSerializedName() == stateAsString } ?: run {
                ELog.i("Failed to deserialize $stateAsString as instance of ${BooleanState.values().firstOrNull()?.javaClass?.name}")
                null
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateChildrenState()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateChildrenState()
    }

    fun updateChildrenState() {
        val internalState = internalState
        (0 until childCount).forEach { i ->
            val child = getChildAt(i) as StateView
            // Every child must be a StateView, or this cast throws.
            child.state = internalState
        }
    }

    fun getStateView(state: Enum<*>): StateView? {
        (0 until childCount).forEach { i ->
            val view = (getChildAt(i) as StateView)
            // Returns the first child whose declared key matches the enum's serialized name, or
            // null when none does.
            if (view.declaredState == state.getSerializedName()) {
                return view
            }
        }
        return null
    }

    fun parseAttributes(attributeSet: AttributeSet) {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.StateSelector)
        // Initial key from the first StateSelector attribute; null when the layout leaves it
        // unset.
        internalState = a.getString(0)
    }


    private enum class BooleanState {
        @SerializedName("true")
        TRUE,

        @SerializedName("false")
        FALSE
    }
}

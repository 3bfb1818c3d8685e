/*
 * Keeps one selected state name and passes it to every child, each treated as a StateView, which
 * shows itself only when the name equals its declared state. The name comes from the android:state
 * attribute at construction, from an enum's serialized name via state, or from a Boolean mapped
 * through BooleanState. It is re-applied on attach and on every layout pass.
 */
package com.callevik.attendee.legacy.common.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.callevik.attendee.R
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.serializedName
import com.google.gson.annotations.SerializedName

/**
 * Select a single StateView as visible child at any given time.
 */

class StateSelector(context: Context, attributes: AttributeSet) :
    FrameLayout(context, attributes) {

    init {
        parseAttributes(attributes)
    }

    /**
     * In order to serialize properly the Enums declared here,
     * we add a SerializedName to each possible state.
     * The serialized name identifies each State and maps it to a StateView.
     */

    private enum class BooleanState {
        /**
         * These names equal Boolean.toString() output, so booleanSelector true maps to TRUE and
         * false to FALSE.
         */
        @SerializedName("true")
        TRUE,
        @SerializedName("false")
        FALSE;
    }

    private var internalState: String? = null

    var booleanSelector: Boolean? = null
        set(value) {
            field = value

            // A null Boolean becomes the string "null", which matches neither entry, so state is
            // set to null after the log line.
            val serialization = field.toString()
            this.state = BooleanState.values().firstOrNull { it.serializedName == serialization }
                ?: run {
                    ELog.i("Failed to deserialize $serialization as instance of ${BooleanState.values().firstOrNull()?.javaClass?.name}")
                    return@run null
                }
        }

    var state: Enum<*>? = null
        set(value) {
            field = value

            // A null state gives a null name, and every child then receives null.
            internalState = field?.serializedName
            updateChildrenState()
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        updateChildrenState()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        updateChildrenState()
    }

    /**
     * For example, with internalState "error", the child declared "error" turns VISIBLE and every
     * other child turns GONE.
     */
    fun updateChildrenState() {
        val selectedState = internalState

        repeat(childCount) { i ->
            val stateView = getChildAt(i) as StateView
            stateView.state = selectedState
        }
    }

    fun getStateView(declaredState: Enum<*>): StateView? {
        repeat(childCount) { i ->
            val stateView = getChildAt(i) as StateView
            // Returns the first child whose declared name equals the enum's serialized name, or
            // null when none matches.
            if (stateView.declaredState == declaredState.serializedName && stateView.declaredState != null) return stateView
        }
        return null
    }

    fun parseAttributes(attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StateSelector)
        internalState = ta.getString(R.styleable.StateSelector_android_state)
    }
}

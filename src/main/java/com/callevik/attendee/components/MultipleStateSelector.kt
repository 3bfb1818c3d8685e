package com.callevik.attendee.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.callevik.common.utilities.getSerializedName

interface MultipleStateSelector {
    val view: ViewGroup
    val states: MutableSet<String>

    fun parseAttributes(context: Context, attributeSet: AttributeSet)

    /**
     * Add a state to the state selector.
     */
    fun addState(state: Enum<*>) {
        // Throws if getSerializedName returns null for this enum.
        val name = getSerializedName(state)!!
        this.states.add(name)
        updateChildren()
    }

    /**
     * Remove all enabled states.
     */
    fun clear() {
        this.states.clear()
        updateChildren()
    }

    /**
     * Clear any previous state and add new one.
     */
    fun setState(state: Enum<*>) {
        this.states.clear()
        val name = getSerializedName(state)!!
        this.states.add(name)
        updateChildren()
    }

    /**
     * Clear any previous state and add new one.
     */
    fun setState(state: String?) {
        this.states.clear()
        if (state != null) {
            this.states.add(state)
        }
        updateChildren()
    }

    /**
     * Call this when you want to tell the [StateView] children to update the UI.
     *
     * Each [StateView] child is reset and receives all states currently
     * kept by this [MultipleStateSelector].
     */
    fun updateChildren() {
        // Only direct children are visited, so a StateView nested inside another layout is not
        // updated.
        for (i in 0 until view.childCount) {
            val child: View = view.getChildAt(i)
            if (child is StateView) {
                // The cast picks the String? overload, since a bare null would match both setState
                // overloads. Each child is emptied, then refilled in the set's iteration order.
                child.setState(null as String?)
                for (state in states) {
                    child.addState(state)
                }
            }

        }
    }
}

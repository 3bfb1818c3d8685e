/*
 * Interface whose default methods keep a set of state names and push them to each direct StateView
 * child of view after every change. Enum states are stored as their getSerializedName value, and
 * string states are stored as given.
 */
package com.callevik.attendee.legacy.common.components

import android.view.View
import android.view.ViewGroup
import com.callevik.legacy.common.utilities.getSerializedName

interface MultipleStateSelector {
    val states : MutableSet<String>

    val view: ViewGroup

    fun clear() {
        states.clear()
        updateChildren()
    }

    fun addState(state: Enum<*>) {
        // The !! throws if getSerializedName returns null for this enum.
        states.add(getSerializedName(state)!!)
        updateChildren()
    }

    fun setState(state: Enum<*>) {
        states.clear()
        states.add(getSerializedName(state)!!)
        updateChildren()
    }

    fun setState(state: String?) {
        states.clear()
        if (state != null) {
            states.add(state)
        }
        updateChildren()
    }

    fun updateChildren() {
        val count = view.childCount
        for (i in 0 until count) {
            val childView: View = view.getChildAt(i)
            if (childView is StateView) {
                // Resetting before re-adding makes states removed from the set disappear from the
                // child too.
                childView.state = null
                for (state in states) {
                    childView.addState(state)
                }
            }
        }
    }
}

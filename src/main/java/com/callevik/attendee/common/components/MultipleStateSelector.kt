/*
 * Default methods keep a set of state strings for a view group and push it to its `StateView`
 * children. Each change rewrites every such child from scratch, first clearing it and then adding
 * every state. Enum states are stored as their serialized names.
 */
package com.callevik.attendee.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.callevik.common.utilities.getSerializedName

interface MultipleStateSelector {

    /**
     * Only direct children that are `StateView`s are touched; other children and deeper
     * descendants are ignored.
     */
    fun updateChildren() {
        for (i in 0 until view.childCount) {
            val child: View = view.getChildAt(i)
            (child as? StateView)?.let {
                it.setState(null)
                states.forEach { state ->
                    it.addState(state)
                }
            }
        }
    }

    val view: ViewGroup

    val states: MutableSet<String>

    fun parseAttributes(context: Context, attributeSet: AttributeSet)

    /**
     * Adding an existing state leaves the set unchanged, but children are still rewritten. A null
     * serialized name throws.
     */
    fun addState(state: Enum<*>) {
        states.add(state.getSerializedName()!!)
        updateChildren()
    }

    fun clear() {
        states.clear()
        updateChildren()
    }

    /**
     * Replaces all states with this one.
     */
    fun setState(state: Enum<*>) {
        states.clear()
        states.add(state.getSerializedName()!!)
        updateChildren()
    }

    /**
     * A null state clears all states, and children are reset to none.
     */
    fun setState(state: String?) {
        states.clear()
        state?.let { states.add(it) }
        updateChildren()
    }
}

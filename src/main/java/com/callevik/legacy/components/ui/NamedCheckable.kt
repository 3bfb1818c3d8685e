/*
 * A checkable option with a string name that reports check changes with itself as the source.
 */
package com.callevik.legacy.components.ui

import android.widget.Checkable

interface NamedCheckable : Checkable {
    val name: String
    fun setNamedChangeListener(changeListener: (NamedCheckable, Boolean) -> Unit)
}

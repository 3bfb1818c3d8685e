/*
 * A single-choice group over its NamedCheckable children, holding the choice as a name string in
 * selected; other child views are ignored. Setting selected notifies the change listener, then
 * checks the child whose name matches and unchecks all others. Children report user checks back
 * through listeners that reset installs. reset runs once when inflation finishes and again from
 * showOnly. It picks the initial value, or the first enabled visible child if that value's option
 * is hidden.
 */
package com.callevik.legacy.components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.callevik.legacy.components.R

class CustomRadioGroup : LinearLayout {
    var initialValue: String? = null

    /**
     * Every assignment, including the one made by reset, calls the listener first, while the field
     * still holds the old value.
     */
    var selected: String? = null
        set(value) {
            changeListener?.invoke(value)
            field = value

            updateSelected()
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomRadioGroup)
            initialValue = attributes.getString(R.styleable.CustomRadioGroup_initialValue)
            attributes.recycle()
        }
    }

    private var initialized = false
    private var changeListener: ((String?) -> Unit)? = null

    fun setChangeListener(callback: (String?) -> Unit) {
        changeListener = callback
    }

    fun reset() {
        var firstEnabledView: View? = null
        var initialHidden = false

        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is NamedCheckable) {
                if (view.name == initialValue && view.visibility != View.VISIBLE) {
                    initialHidden = true
                }
                if (firstEnabledView == null && view.isEnabled && view.visibility == View.VISIBLE) {
                    firstEnabledView = view
                }

                // An uncheck does not clear the choice: updateSelected re-checks the option that
                // matches selected.
                view.setNamedChangeListener { innerView, isChecked ->
                    if (isChecked) {
                        selected = innerView.name
                    } else {
                        updateSelected()
                    }
                }
            }
        }

        // Example: initialValue "b" with b hidden, where a is the first enabled visible child,
        // gives "a". With no such child the result is null.
        val defaultValue = initialValue?.takeIf { !initialHidden } ?: (firstEnabledView as? NamedCheckable)?.name
        selected = defaultValue
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Guard so that reset runs only once, however often inflation finishes.
        if (initialized) return

        reset()
        initialized = true
    }

    /**
     * Shows only the options whose names are given, hides the others, and selects again among the
     * shown ones.
     */
    fun showOnly(names: List<String>) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is NamedCheckable) {
                child.visibility = if (child.name in names) View.VISIBLE else View.GONE
            }
        }
        reset()
    }

    private fun updateSelected() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is NamedCheckable) {
                child.isChecked = child.name == selected && selected != null
            }
        }
    }
}

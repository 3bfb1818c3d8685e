/*
 * Builds a row view that inflates its layout into itself and exposes a title, subtitle, icon and
 * on/off toggle as properties that write straight to the inflated child views. The constructor
 * copies XML attribute values into those properties, then lets touches reach the toggle.
 */
package com.callevik.attendee.linkAccounts.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.graphics.drawable.Drawable
import com.callevik.attendee.R
import com.callevik.attendee.databinding.LinkAccountsRowComponentBinding

class LinkAccountRowComponent : LinearLayout {

    /**
     * Inflated on first access and attached to this layout. The first access happens in the
     * constructor, when title is assigned.
     */
    private val binding: LinkAccountsRowComponentBinding by lazy {
        LinkAccountsRowComponentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The toggle's touch listener consumes every touch while this is false, so the user cannot
     * flip it. It starts false, and the constructor sets it to true as its last step.
     */
    var toggleEnabled: Boolean = false

    var title: String?
        get() = binding.title.text?.toString()
        set(value) {
            binding.title.text = value
        }
    var subtitle: String?
        get() = binding.subtitle.text?.toString()
        set(value) {
            binding.subtitle.text = value
        }

    /**
     * The backing field keeps the last drawable set, so the getter returns it without reading the
     * image view.
     */
    var icon: Drawable? = null
        set(value) {
            binding.socialMediaImage.setImageDrawable(value)
            field = value
        }
    var checkedChangeListener: (Boolean) -> Unit = { }
        get() = field
        set(value) {
            // Each assignment replaces the toggle's listener, so only the most recent callback
            // receives changes.
            binding.toggle.setOnCheckedChangeListener { _, isChecked: Boolean ->
                value(isChecked)
                field = value
            }
        }

    var checked: Boolean
        get() = binding.toggle.isChecked
        set(value) {
            // Setting isChecked from code also fires the installed listener when the state
            // actually changes.
            binding.toggle.isChecked = value
        }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val styledAttributes =
            context.obtainStyledAttributes(attributeSet, R.styleable.EventDetailsComponent)
        // Styleable indices: 2 = title, 1 = subtitle, 0 = icon
        title = styledAttributes.getString(2)
        subtitle = styledAttributes.getString(1)
        icon = styledAttributes.getDrawable(0)

        binding.toggle.setOnTouchListener { _, _ -> !toggleEnabled }

        // The typed array must not be read after recycle, so every attribute is read first.
        styledAttributes.recycle()
        toggleEnabled = true
    }
}

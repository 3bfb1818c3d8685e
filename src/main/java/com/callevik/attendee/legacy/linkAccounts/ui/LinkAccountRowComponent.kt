/*
 * Builds a row layout with a title, subtitle, icon and toggle switch. The binding is created on
 * first use and attaches its views to this layout. The constructor reads three attributes by
 * index, installs a touch guard on the toggle and only then sets toggleEnabled. Until then touches
 * on the toggle are swallowed. Callers read and write the text and the checked state through
 * getters and setters, and they get toggle changes through checkedChangeListener.
 */
package com.callevik.attendee.legacy.linkAccounts.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.callevik.attendee.R
import com.callevik.attendee.databinding.LinkAccountsRowComponentBinding

class LinkAccountRowComponent : LinearLayout {

    /**
     * The first access inflates the layout into this view; every later access reuses the same
     * binding.
     */
    private val binding: LinkAccountsRowComponentBinding by lazy {
        LinkAccountsRowComponentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var toggleEnabled = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Reads indices 2, 1 and 0 as the title, subtitle and icon, in that order.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EventDetailComponent)

        setTitle(typedArray.getString(2))
        setSubtitle(typedArray.getString(1))
        icon = typedArray.getDrawable(0)
        // Swallow touches while the toggle is disabled
        binding.toggle.setOnTouchListener { _, _ ->
            !toggleEnabled
        }
        typedArray.recycle()
        // Left false until setup is complete; clearing it again makes the touch guard block the
        // toggle.
        toggleEnabled = true
    }

    fun getTitle() = binding.title.text?.toString()

    fun setTitle(value: String?) {
        binding.title.text = value
    }

    fun getSubtitle() = binding.subtitle.text?.toString()

    fun setSubtitle(value: String?) {
        binding.subtitle.text = value
    }
    fun getChecked() = binding.toggle.isChecked

    fun setChecked(value: Boolean) {
        binding.toggle.isChecked  = value
    }

    var icon: Drawable? = null
        set(value) {
            binding.socialMediaImage.setImageDrawable(value)
            field = value
        }

    /**
     * Each assignment replaces the toggle's listener. The default no-op is never installed, so
     * changes go unreported until a listener is assigned.
     */
    var checkedChangeListener: (Boolean) -> Unit = { }
        set(value) {
            binding.toggle.setOnCheckedChangeListener { _, isChecked -> value(isChecked) }
            field = value
        }
}

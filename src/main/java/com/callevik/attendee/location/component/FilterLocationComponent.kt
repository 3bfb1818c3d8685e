/*
 * Provides a constraint-layout view for a location filter entry, with title, subtitle and icon
 * properties that read and write the inflated child views directly. On construction it copies
 * those three values from XML attributes, so the view can be set up in layout files or from code.
 */
package com.callevik.attendee.location.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.callevik.attendee.R
import com.callevik.attendee.databinding.LocationFilterLocationComponentBinding

class FilterLocationComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflated eagerly during construction and attached to this view. It is public, so callers can
     * reach the child views.
     */
    val binding = LocationFilterLocationComponentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Reads back as an empty string, not null, when no title was set.
     */
    var title: String?
        get() = binding.title.text.toString()
        set(value) {
            binding.title.text = value
        }
    var subtitle: String?
        get() = binding.subtitle.text.toString()
        set(value) {
            binding.subtitle.text = value
        }
    var icon: Drawable?
        get() = binding.icon.drawable
        set(value) {
            binding.icon.setImageDrawable(value)
        }

    init {
        init(attrs)
    }

    /**
     * The finally block recycles the typed array even if a read throws. Attributes missing from
     * the XML come back as null, which leaves that text or icon empty.
     */
    private fun init(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.CustomLocationComponent).also {
            try {
                // Styleable indices: 2 = title, 1 = subtitle, 0 = icon
                title = it.getString(2)
                subtitle = it.getString(1)
                icon = it.getDrawable(0)
            } finally {
                it.recycle()
            }
        }
    }
}

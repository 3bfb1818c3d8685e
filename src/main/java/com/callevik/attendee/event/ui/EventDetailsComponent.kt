/*
 * Shows a row with a title, subtitle and icon, inflated into a LinearLayout. The row is filled
 * from XML attributes at construction, and code can change it later through the properties. The
 * text setters hide their view when given null or empty text, so empty fields take no space.
 */
package com.callevik.attendee.event.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.callevik.attendee.R
import com.callevik.attendee.databinding.EventEventDetailsComponentBinding

class EventDetailsComponent(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    private val binding =
        EventEventDetailsComponentBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Never returns null: after a null set, the view's text reads back as an empty string.
     */
    var title: String?
        get() = binding.title.text.toString()
        set(value) {
            binding.title.text = value
            binding.title.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    var subtitle: CharSequence?
        get() = binding.subtitle.text
        set(value) {
            binding.subtitle.text = value
            binding.subtitle.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    /**
     * Unlike the text fields, the icon's visibility is never changed; a null drawable just clears
     * the image.
     */
    var icon: Drawable?
        get() = binding.icon.drawable
        set(value) {
            binding.icon.setImageDrawable(value)
        }

    /**
     * This block must come after the binding initializer, because initializers run in declaration
     * order and the setters below use the binding.
     */
    init {
        // Styleable indices: 0 = icon, 1 = subtitle, 2 = title
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.EventDetailsComponent
        ).apply {
            title = getString(2)
            subtitle = getString(1)
            icon = getDrawable(0)
            // Releases the TypedArray once all three values are read.
            recycle()
        }
    }
}

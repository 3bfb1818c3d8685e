/*
 * Compound view that inflates an icon, title and subtitle layout into itself and fills them from
 * the EventDetailsComponent XML attributes. Setting the title or subtitle to null or empty hides
 * that text view, while the icon only swaps its drawable.
 */
package com.callevik.attendee.legacy.event.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.callevik.attendee.R
import com.callevik.attendee.databinding.EventEventDetailsComponentBinding

class EventDetailsComponent(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    private val binding = EventEventDetailsComponentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Once cleared, the title reads back as an empty string rather than null, because the getter
     * converts the view's text with toString.
     */
    var title: String?
        set(value) {
            binding.title.text = value
            binding.title.isVisible = !value.isNullOrEmpty()
        }

        get() = binding.title.text.toString()

    var subtitle: CharSequence?
        set(value) {
            binding.subtitle.text = value
            binding.subtitle.isVisible = !value.isNullOrEmpty()
        }

        get() = binding.subtitle.text

    var icon: Drawable?
        set(value) {
            binding.icon.setImageDrawable(value)
        }

        get() = binding.icon.drawable

    init {
        // The typed array is released by recycle once all three attributes are read.
        val attrs = context.obtainStyledAttributes(attributeSet, R.styleable.EventDetailsComponent)
        title = attrs.getString(R.styleable.EventDetailsComponent_title)
        subtitle = attrs.getString(R.styleable.EventDetailsComponent_subtitle)

        val iconDrawable = attrs.getDrawable(R.styleable.EventDetailsComponent_icon)
        icon = iconDrawable
        icon = iconDrawable
        attrs.recycle()
    }
}

/*
 * A custom layout that inflates its own binding and exposes a title, subtitle and icon. Their
 * getters and setters read and write the inflated views directly, so the component keeps no copy
 * of these values. At construction, the three values are loaded from the CustomLocationComponent
 * styleable attributes.
 */
package com.callevik.attendee.legacy.location.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.callevik.attendee.R
import com.callevik.attendee.databinding.LocationFilterLocationComponentBinding

class FilterLocationComponent(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val binding: LocationFilterLocationComponentBinding =
        LocationFilterLocationComponentBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String?
        set(title) {
            binding.title.text = title
        }
        get() = binding.title.text.toString()

    var subtitle: String?
        set(subtitle) {
            binding.subtitle.text = subtitle
        }
        get() = binding.subtitle.text.toString()

    var icon: Drawable?
        set(icon) {
            binding.icon.setImageDrawable(icon)
        }
        get() = binding.icon.drawable

    /**
     * This block runs after binding is initialized, which the property setters called from init
     * depend on.
     */
    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomLocationComponent)
        try {
            // Styleable indices: 0 = icon, 1 = subtitle, 2 = title
            title = typedArray.getString(2)
            subtitle = typedArray.getString(1)
            icon = typedArray.getDrawable(0)
        } finally {
            typedArray.recycle()
        }
    }

}

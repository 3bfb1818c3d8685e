/*
 * Inflates a titled tag carousel layout into a ConstraintLayout. When XML attributes are supplied,
 * the title is set from one of them.
 */
package com.callevik.attendee.event.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.callevik.attendee.databinding.EventTagCarrouselComponentBinding
import com.callevik.components.R

class EventTagCarouselComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(
    context,
    attrs
) {

    /**
     * Public, so outside code can reach the inflated views directly.
     */
    val tagsCarrouselBinding =
        EventTagCarrouselComponentBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    var title: String?
        get() = tagsCarrouselBinding.title.text.toString()
        set(value) {
            // Hides the title for null or empty text.
            tagsCarrouselBinding.title.isVisible = !value.isNullOrEmpty()
            tagsCarrouselBinding.title.text = value
        }

    init {
        // Skipped when the view is built from code with no attributes, leaving the title as
        // inflated.
        attrs?.let {
            context.obtainStyledAttributes(
                attrs,
                R.styleable.TagsCarrouselComponent
            ).apply {
                // recycle is chained after apply, so the TypedArray is released once the title is
                // read.
                title = getString(0)
            }.recycle()
        }
    }
}

/*
 * Constraint layout that inflates a titled tag carousel into itself. Its title is read from XML
 * attributes at construction and hidden whenever it is null or empty.
 */
package com.callevik.attendee.legacy.event.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.callevik.attendee.databinding.EventTagCarrouselComponentBinding
import com.callevik.legacy.components.R

class EventTagCarouselComponent @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Public, so callers can reach the inflated child views directly.
     */
    val tagsCarrouselBinding =
        EventTagCarrouselComponentBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String?
        get() = tagsCarrouselBinding.title.text.toString()
        set(value) {
            tagsCarrouselBinding.title.isVisible = !value.isNullOrEmpty()
            tagsCarrouselBinding.title.text = value
        }

    init {
        // When the view is built without attributes, as from code, the title setter never runs and
        // the title keeps the layout's own visibility.
        attributeSet?.let {
            setVisibility(it)
        }
    }

    // Applies the title declared in the XML attributes; the title hides itself when empty.
    private fun setVisibility(attrs: AttributeSet) {
        // The styleable comes from the shared components R, not the app's.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TagsCarrouselComponent)
        title = attributes.getString(R.styleable.TagsCarrouselComponent_tags_carrousel_component_title)
        attributes.recycle()
    }
}

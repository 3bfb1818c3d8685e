/*
 * Shows a title and a footer whose texts can come from XML attributes when the view is built from
 * a layout. Each property setter also hides its view when given null or empty text, so an absent
 * attribute collapses that line.
 */
package com.callevik.attendee.legacy.event.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.callevik.attendee.databinding.EventSeriesEventComponentBinding
import com.callevik.legacy.components.R

class SeriesEventCarouselComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val seriesEventBinding = EventSeriesEventComponentBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * attrs is null when the view is built in code, and then both texts keep what the inflated
     * layout holds.
     */
    init {
        if (attrs != null) {
            setVisibility(attrs)
        }
    }

    private fun setVisibility(attributeSet: AttributeSet) {
        val attrs = context.obtainStyledAttributes(attributeSet, R.styleable.SeriesEventComponent)
        // Styleable indices: 1 is the title, 0 is the footer
        title = attrs.getString(1)
        footer = attrs.getString(0)
        // recycle returns the TypedArray to the system pool; it must not be read after this.
        attrs.recycle()
    }

    var title: String?
        get() = seriesEventBinding.title.text.toString()
        set(value) {
            seriesEventBinding.title.visibility = if (value.isNullOrEmpty()) {
                GONE
            } else {
                VISIBLE
            }
            seriesEventBinding.title.text = value
        }

    var footer: String?
        get() = seriesEventBinding.footer.text.toString()
        set(value) {
            // Visibility is set before the text, so the footer is hidden whenever the value is
            // null or empty.
            seriesEventBinding.footer.visibility = if (value.isNullOrEmpty()) {
                GONE
            } else {
                VISIBLE
            }
            seriesEventBinding.footer.text = value
        }
}

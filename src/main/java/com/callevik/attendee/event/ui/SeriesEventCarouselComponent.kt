/*
 * Shows an optional title and footer around the series event content, both read once from XML
 * attributes at construction. Each view is hidden when its value is null or empty.
 */
package com.callevik.attendee.event.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.callevik.attendee.databinding.EventSeriesEventComponentBinding
import com.callevik.components.R

class SeriesEventCarouselComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {


    val seriesEventBinding = EventSeriesEventComponentBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String?
        get() = seriesEventBinding.title.text.toString()
        set(value) {
            seriesEventBinding.title.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            seriesEventBinding.title.text = value
        }
    var footer: String?
        get() = seriesEventBinding.footer.text.toString()
        set(value) {
            seriesEventBinding.footer.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            seriesEventBinding.footer.text = value
        }

    init {
        // Without attrs, as in code construction, the setters never run, so title and footer keep
        // their layout defaults.
        attrs?.let {
            setVisibility(it)
        }
    }

    private fun setVisibility(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.SeriesEventComponent)
        // Indices are positions in the SeriesEventComponent styleable array, footer at 0 and title
        // at 1. recycle returns the TypedArray to its pool, so it must follow both reads.
        title = typedArray.getString(1)
        footer = typedArray.getString(0)
        typedArray.recycle()
    }
}

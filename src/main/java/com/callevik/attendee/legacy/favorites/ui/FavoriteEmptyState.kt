package com.callevik.attendee.legacy.favorites.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.callevik.attendee.R
import com.callevik.attendee.databinding.FavoritesEmptyStateBinding

class FavoriteEmptyState constructor(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {
    private val binding = FavoritesEmptyStateBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The getter always returns a String, even when the view shows nothing, so reading back after
     * a null set gives an empty string, not null.
     */
    var title: String?
        get() = binding.title.text.toString()
        set(newTitle) {
            binding.title.text = newTitle
        }

    var subtitle: CharSequence?
        get() = binding.subtitle.text
        set(newSubtitle) {
            binding.subtitle.text = newSubtitle
        }

    /**
     * The binding has to be inflated before this block runs, because the setters above write into
     * its views.
     */
    init {
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.FavoriteEmptyState)
        // Styleable indices: 1 is the title, 0 is the subtitle
        title = attributes.getString(1)
        subtitle = attributes.getString(0)
        // The typed array has to be recycled once both strings have been read.
        attributes.recycle()
    }
}

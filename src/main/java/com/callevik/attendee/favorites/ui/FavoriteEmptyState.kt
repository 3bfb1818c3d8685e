/*
 * A custom ConstraintLayout that shows a title and subtitle, read from its XML attributes, inside
 * the inflated empty-state layout.
 */
package com.callevik.attendee.favorites.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.callevik.attendee.R
import com.callevik.attendee.databinding.FavoritesEmptyStateBinding

/**
 * An empty state messaging component that describes what saved objects looks like.
 */
class FavoriteEmptyState(context: Context, attributeSet: AttributeSet): ConstraintLayout(context, attributeSet) {
    /**
     * Declared before the properties and init block so the binding exists when init assigns title
     * and subtitle; attaching to this view makes the layout its children.
     */
    private val binding: FavoritesEmptyStateBinding = FavoritesEmptyStateBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String?
        get() {
            // Returns a String even when the text view is empty, so this getter never yields null.
            return binding.title.text.toString()
        }
        set(value) {
            binding.title.text = value
        }

    var subtitle: CharSequence?
        get() {
            return binding.subtitle.text
        }
        set(value) {
            binding.subtitle.text = value
        }

    init {
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.FavoriteEmptyState)
        title = attributes.getString(R.styleable.FavoriteEmptyState_favoriteEmptyStateTitle)
        subtitle = attributes.getString(R.styleable.FavoriteEmptyState_favoriteEmptyStateSubtitle)
        // Releases the TypedArray once both values are copied into the views.
        attributes.recycle()
    }
}

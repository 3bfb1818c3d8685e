package com.callevik.android.reviews.presentation.screens.tag.views.models

import com.callevik.android.reviews.domain.model.tag.Category

/**
 * A tag as the tags screen shows it: its chip toggles isSelected, and the view model keeps the
 * selected tags' ids.
 */
data class TagUI(
    val tagId: String,
    val title: String,
    var isSelected: Boolean = false,
)

/** A category of the server's tags as the screen shows it, none selected. */
internal fun Category.toUI(): CategoryUI = CategoryUI(
    title = title,
    tags = tags.map { TagUI(tagId = it.id, title = it.title) },
)

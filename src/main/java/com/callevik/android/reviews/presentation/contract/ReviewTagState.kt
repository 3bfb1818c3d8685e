/*
 * Models the tag screen as exactly one of three states: loading, categories with a flag for any
 * selected tag, or a typed error.
 */
package com.callevik.android.reviews.presentation.contract

import com.callevik.android.reviews.presentation.screens.tag.views.models.CategoryUI
import com.callevik.android.shared.presentation.State

sealed class ReviewTagState : State {
    object Loading : ReviewTagState()

    data class Content(
        val categoriesUI: List<CategoryUI>,
        val hasSelectedTags: Boolean
    ) : ReviewTagState()

    data class Error(val error: TagErrors) : ReviewTagState()
}

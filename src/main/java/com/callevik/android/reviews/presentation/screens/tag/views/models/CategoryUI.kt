/*
 * Pairs a category title with the list of tags shown under it.
 */
package com.callevik.android.reviews.presentation.screens.tag.views.models

data class CategoryUI(
    val title: String,
    val tags: List<TagUI>,
)

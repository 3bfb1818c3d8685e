package com.callevik.android.reviews.domain.model.tag

/**
 * One tag a reviewer can pick within a category.
 */
data class Tag(
    val id: String,
    val title: String
)

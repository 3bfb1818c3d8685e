/*
 * Groups tags under one titled category, as tag lookups return them.
 */
package com.callevik.android.reviews.domain.model.tag

data class Category(
    val id: String,
    val title: String,
    val tags: List<Tag>
)

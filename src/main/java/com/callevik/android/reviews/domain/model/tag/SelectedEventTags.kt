/*
 * Pairs an event with the ids of tags chosen for it.
 */
package com.callevik.android.reviews.domain.model.tag

data class SelectedEventTags(
    val eventId: String,
    val selectedTagsId: List<String>
)

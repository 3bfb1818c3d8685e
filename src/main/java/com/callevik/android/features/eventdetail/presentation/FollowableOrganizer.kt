package com.callevik.android.features.eventdetail.presentation

import androidx.compose.runtime.Stable
import com.callevik.android.features.eventdetail.di.EventDetailBookmarkCategory

/**
 * Represents the follow organizer.
 * @param profileId The organization profile id.
 * @param name The organization name.
 * @param category The organization category.
 */
@Stable // Deep update if you change any of the properties of this model
data class FollowableOrganizer(
    val profileId: String,
    val name: String,
    val category: EventDetailBookmarkCategory.Organizer,
    val label: String,
    val bookmark: Boolean
)

/*
 * Immutable value describing an organizer that can be followed.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.eventdetail.di.EventDetailBookmarkCategory

/**
 * The private label cannot be read from outside, yet it still counts in equals, hashCode and
 * toString.
 */
data class FollowableOrganizer(
    val profileId: String,
    val name: String,
    val category: EventDetailBookmarkCategory.Organizer,
    private val label: String,
    val bookmark: Boolean
)

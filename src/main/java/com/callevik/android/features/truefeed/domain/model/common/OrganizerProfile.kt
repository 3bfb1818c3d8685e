/*
 * Organizer profile data: name and image may be null, plus follower count and bookmark state.
 */
package com.callevik.android.features.truefeed.domain.model.common

data class OrganizerProfile(
    val id: String,
    val name: String?,
    val followerCount: Int,
    val image: ImageResource?,
    val isBookmarked: Boolean,
)

/*
 * Immutable input for OrganizerProfileCard; a null name or image URL triggers fallbacks.
 */
package com.callevik.android.ui.cards.models

data class OrganizerProfileCardState(
    val id: String,
    val name: String?,
    val isFollowed: Boolean,
    val followerCount: Int,
    val imageResourceUrl: String?,
    val analyticsLabel: String?
)

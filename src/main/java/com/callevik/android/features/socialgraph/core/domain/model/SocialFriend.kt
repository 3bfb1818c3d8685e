package com.callevik.android.features.socialgraph.core.domain.model

/** A friend of the current user who goes to an event. */
data class SocialFriend(
    val name: String,
    val imageUrl: String,
) {
    val profilePhotoUrl: String
        get() = imageUrl
}

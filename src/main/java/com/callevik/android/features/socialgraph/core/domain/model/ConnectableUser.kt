package com.callevik.android.features.socialgraph.core.domain.model

/** A user the current user may connect with (e.g. the one who shared the event). */
data class ConnectableUser(
    val id: String,
    val name: String,
    val profilePictureUrl: String?,
    val connectionOption: ConnectionOption,
) {
    val pictureUrl: String?
        get() = profilePictureUrl
}

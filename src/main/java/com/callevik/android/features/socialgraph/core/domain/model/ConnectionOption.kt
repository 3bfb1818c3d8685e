package com.callevik.android.features.socialgraph.core.domain.model

/** How the current user can connect with another user, as the server reports it. */
sealed class ConnectionOption {
    /** The current user is not signed in. */
    data object RequiringAuthentication : ConnectionOption()

    /** Signed in but not yet registered in the social graph. */
    data object RequiringRegistration : ConnectionOption()

    /** Registered; a null action means they already follow each other. */
    data class AlreadyRegistered(val connectAction: ConnectAction?) : ConnectionOption()
}

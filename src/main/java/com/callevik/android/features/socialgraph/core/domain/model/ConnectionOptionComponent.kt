package com.callevik.android.features.socialgraph.core.domain.model

/** The connection option as the invite prompt shows it (always with an action to offer). */
sealed class ConnectionOptionComponent {
    data object RequiringAuthentication : ConnectionOptionComponent()

    data object RequiringRegistration : ConnectionOptionComponent()

    data class AlreadyRegistered(val connectAction: ConnectAction) : ConnectionOptionComponent()
}

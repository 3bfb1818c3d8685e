/*
 * Turns a ConnectableUser into the InviteToConnectComponent the UI shows, and decides whether an
 * invite can be offered at all. A blank name, or an already registered user with no connect
 * action, gives Unavailable. Every other case gives ShouldInviteToConnect with the user's id,
 * name, picture URL and a matching ConnectionOptionComponent.
 */
package com.callevik.android.features.socialgraph.core.domain.model.mapper

import com.callevik.android.features.socialgraph.core.domain.model.ConnectableUser
import com.callevik.android.features.socialgraph.core.domain.model.ConnectionOption
import com.callevik.android.features.socialgraph.core.domain.model.ConnectionOptionComponent
import com.callevik.android.features.socialgraph.core.domain.model.InviteToConnectComponent

fun ConnectableUser.toInviteToConnectComponent(): InviteToConnectComponent {
    // The name is checked first, so a user whose name is empty or only whitespace gets Unavailable
    // whatever their connection option is.
    if (name.isBlank()) return InviteToConnectComponent.Unavailable

    // Binding connectionOption to a local val lets the when smart-cast it and read connectAction.
    // There is no else branch, so a new option type will not compile until it is handled here.
    return when (val connectionOption = connectionOption) {
        is ConnectionOption.AlreadyRegistered ->
            connectionOption.connectAction?.let { connectAction ->
                InviteToConnectComponent.ShouldInviteToConnect(
                    userId = id,
                    userName = name,
                    userPictureUrl = pictureUrl,
                    connectionOption =
                        ConnectionOptionComponent.AlreadyRegistered(connectAction),
                )
            } ?: InviteToConnectComponent.Unavailable

        is ConnectionOption.RequiringRegistration ->
            InviteToConnectComponent.ShouldInviteToConnect(
                userId = id,
                userName = name,
                userPictureUrl = pictureUrl,
                connectionOption = ConnectionOptionComponent.RequiringRegistration,
            )

        is ConnectionOption.RequiringAuthentication ->
            InviteToConnectComponent.ShouldInviteToConnect(
                userId = id,
                userName = name,
                userPictureUrl = pictureUrl,
                connectionOption = ConnectionOptionComponent.RequiringAuthentication,
            )
    }
}

/*
 * Turns a user-with-relationship DTO into a ConnectableUser. The connection option is chosen from
 * the authentication flag and from whether a relationship is present. The follow action is derived
 * from the incoming and outgoing relationship types.
 */
package com.callevik.android.features.socialgraph.core.data.api.dto.mapper

import com.callevik.android.features.socialgraph.core.data.api.dto.SocialRelationshipDto
import com.callevik.android.features.socialgraph.core.data.api.dto.SocialUserRelationshipType.FOLLOW
import com.callevik.android.features.socialgraph.core.data.api.dto.UserWithRelationshipDto
import com.callevik.android.features.socialgraph.core.domain.model.ConnectAction
import com.callevik.android.features.socialgraph.core.domain.model.ConnectableUser
import com.callevik.android.features.socialgraph.core.domain.model.ConnectionOption

internal fun UserWithRelationshipDto.toConnectableUser(
    isAuthenticated: Boolean
): ConnectableUser = ConnectableUser(
    id = user.id,
    name = user.name,
    profilePictureUrl = user.profilePictureUrl,
    connectionOption = if (isAuthenticated) {
        // When authenticated, a missing relationship gives RequiringRegistration. A present
        // relationship gives AlreadyRegistered, whose action may itself be null.
        relationship?.let { relationshipDto ->
            ConnectionOption.AlreadyRegistered(relationshipDto.connectAction)
        } ?: ConnectionOption.RequiringRegistration
    } else ConnectionOption.RequiringAuthentication
)

private val SocialRelationshipDto.connectAction: ConnectAction?
    get() = when {
        // The order of the branches matters. With an incoming follow that is pending, the result
        // is ACCEPT_FOLLOW_REQUEST even if out is also FOLLOW. If isPending is null, the first
        // branch is not taken. With an incoming follow that is not pending and no outgoing follow,
        // the result is FOLLOW_BACK. Any outgoing follow otherwise gives null.
        `in`.type == FOLLOW && `in`.isPending == true -> ConnectAction.ACCEPT_FOLLOW_REQUEST
        `in`.type == FOLLOW && out.type != FOLLOW -> ConnectAction.FOLLOW_BACK
        out.type == FOLLOW -> null
        else -> ConnectAction.SEND_FOLLOW_REQUEST
    }

/*
 * Maps a SocialGraphResponse to a SocialGraph and uses the response total to choose between the
 * empty and non-empty cases.
 */
package com.callevik.android.features.socialgraph.core.data.api.dto.mapper

import com.callevik.android.features.socialgraph.core.data.api.dto.SocialGraphResponse
import com.callevik.android.features.socialgraph.core.domain.model.SocialFriend
import com.callevik.android.features.socialgraph.core.domain.model.SocialGraph

fun SocialGraphResponse.toDomain(hasContacts: Boolean?): SocialGraph {
    return if (total == 0) {
        // The contacts flag is true only when hasContacts is exactly false, so null counts as
        // contacts enabled.
        SocialGraph.NoSocialGraph(userContactsNotEnabled = hasContacts == false)
    } else {
        SocialGraph.HasSocialGraph(
            attendees = friends?.map {
                SocialFriend(
                    name = it.name,
                    imageUrl = it.profileUrl ?: "",
                )
            }.orEmpty(),
            total = total,
        )
    }
}

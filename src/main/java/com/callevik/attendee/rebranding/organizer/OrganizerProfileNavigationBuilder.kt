/*
 * Injectable entry point that returns a ScreenBuilder for the organizer profile screen, forwarding
 * every value unchanged to OrganizerProfileReactFragment.screenBuilder; only id is required and
 * the rest default to null.
 */
package com.callevik.attendee.rebranding.organizer

import com.callevik.shared.utilities.ScreenBuilder
import javax.inject.Inject

class OrganizerProfileNavigationBuilder @Inject constructor() {
    operator fun invoke(
        id: String,
        name: String? = null,
        imageUrl: String? = null,
        numFollowers: Int? = null,
        twitter: String? = null,
        facebook: String? = null,
        websiteUrl: String? = null,
        followedByYou: Boolean? = null
    ): ScreenBuilder {
        return OrganizerProfileReactFragment.screenBuilder(
            id, name, imageUrl, numFollowers, twitter, facebook, websiteUrl, followedByYou
        )
    }
}

/*
 * Produces a deep link action that opens the profile screen built by ProfileReactFragment,
 * starting at the organizers_you_follow route.
 */
package com.callevik.attendee.foundation.deeplink.action.profile.followedOrganizers

import javax.inject.Inject

import com.callevik.attendee.rebranding.profile.ui.ProfileReactFragment
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder

class OpenFollowedOrganizersFragment @Inject constructor() {
    operator fun invoke(): DeepLinkAction {
        // The builder is created inside the lambda, so each run of the action makes a fresh one
        // rather than reusing one made when invoke was called.
        return DeepLinkAction.CustomNavigation {
            createScreenBuilder().openWithCleanStackOnFailure(it)
        }
    }

    internal fun createScreenBuilder(): ScreenBuilder {
        return ProfileReactFragment.screenBuilder()
            .addInitialRoute("organizers_you_follow")
    }
}

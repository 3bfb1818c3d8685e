/*
 * Produces a deep link action that opens the social graph introduction screen, forwarding the
 * caller's displayType string unchanged.
 */
package com.callevik.attendee.foundation.deeplink.action.profile.social

import javax.inject.Inject

import com.callevik.attendee.rebranding.socialgraph.ui.SocialGraphReactFragment
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder

class OpenFriendsIntroduction @Inject constructor() {
    operator fun invoke(displayType: String) : DeepLinkAction {
        return DeepLinkAction.CustomNavigation {
            // displayType is captured by the lambda, so the value given to invoke is the one used
            // whenever the action later runs.
            createScreenBuilder(displayType).openWithCleanStackOnFailure(it)
        }
    }

    internal fun createScreenBuilder(displayType: String): ScreenBuilder {
        return SocialGraphReactFragment.introduction(displayType = displayType)
    }
}

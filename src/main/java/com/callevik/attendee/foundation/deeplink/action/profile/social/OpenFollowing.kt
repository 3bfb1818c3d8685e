package com.callevik.attendee.foundation.deeplink.action.profile.social

import javax.inject.Inject

import com.callevik.attendee.rebranding.socialgraph.ui.FriendsTab
import com.callevik.attendee.rebranding.socialgraph.ui.SocialGraphReactFragment
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder

class OpenFollowing @Inject constructor() {
    operator fun invoke(): DeepLinkAction {
        return DeepLinkAction.CustomNavigation {
            // Same flow as OpenFollowers, with the builder created only when the action runs
            // against the given activity.
            createScreenBuilder().openWithCleanStackOnFailure(it)
        }
    }

    internal fun createScreenBuilder(): ScreenBuilder {
        // Opens the friends screen on the Following tab; exposed internally so the chosen tab can
        // be checked.
        return SocialGraphReactFragment.friends(
            initialTab = FriendsTab.Following
        )
    }
}

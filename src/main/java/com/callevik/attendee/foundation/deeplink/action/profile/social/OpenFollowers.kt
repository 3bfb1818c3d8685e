package com.callevik.attendee.foundation.deeplink.action.profile.social

import javax.inject.Inject

import com.callevik.attendee.rebranding.socialgraph.ui.FriendsTab
import com.callevik.attendee.rebranding.socialgraph.ui.SocialGraphReactFragment
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder

class OpenFollowers @Inject constructor() {
    operator fun invoke(): DeepLinkAction {
        return DeepLinkAction.CustomNavigation {
            // The screen is built only when the deep link runs, and opens with a clean stack if
            // normal navigation fails.
            createScreenBuilder().openWithCleanStackOnFailure(it)
        }
    }

    internal fun createScreenBuilder(): ScreenBuilder {
        // Opens the friends screen on the Followers tab; OpenFollowing differs only in the tab it
        // passes.
        return SocialGraphReactFragment.friends(
            initialTab = FriendsTab.Followers
        )
    }
}

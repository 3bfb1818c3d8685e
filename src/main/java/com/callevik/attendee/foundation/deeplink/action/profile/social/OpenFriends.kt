package com.callevik.attendee.foundation.deeplink.action.profile.social

import javax.inject.Inject

import com.callevik.attendee.rebranding.socialgraph.ui.SocialGraphReactFragment
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder

class OpenFriends @Inject constructor() {
    operator fun invoke(): DeepLinkAction {
        return DeepLinkAction.CustomNavigation {
            createScreenBuilder().openWithCleanStackOnFailure(it)
        }
    }

    internal fun createScreenBuilder(): ScreenBuilder {
        // Reuses the onboarding screen with skipOverview set to true, so the overview step is
        // passed over.
        return SocialGraphReactFragment.onboarding(skipOverview = true)
    }
}

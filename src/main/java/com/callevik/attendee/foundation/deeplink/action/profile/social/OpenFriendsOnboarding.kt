package com.callevik.attendee.foundation.deeplink.action.profile.social

import javax.inject.Inject

import com.callevik.attendee.rebranding.socialgraph.ui.SocialGraphReactFragment
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder

class OpenFriendsOnboarding @Inject constructor() {
    /**
     * Both arguments are captured by the lambda and read only when navigation runs.
     */
    operator fun invoke(displayType: String, skipToSuggestions: Boolean) : DeepLinkAction {
        return DeepLinkAction.CustomNavigation {
            createScreenBuilder(displayType, skipToSuggestions).openWithCleanStackOnFailure(it)
        }
    }

    internal fun createScreenBuilder(displayType: String, skipToSuggestions: Boolean): ScreenBuilder {
        // skipToSuggestions maps to skipOverview; true skips the overview step of onboarding.
        return SocialGraphReactFragment.onboarding(
            displayType = displayType,
            skipOverview = skipToSuggestions
        )
    }
}

package com.callevik.attendee.foundation.deeplink.action

import javax.inject.Inject

import androidx.compose.runtime.Stable
import com.callevik.attendee.legacy.user.UserProfileNavigationBuilder
import com.callevik.shared.activities.DeepLinkAction

/**
 * Deeplink action for UserProfile
 */
@Stable
class OpenProfile @Inject constructor(private val userProfileNavigationBuilder: UserProfileNavigationBuilder) {
    /**
     * Always yields a single-screen navigation to the profile built by the injected builder.
     */
    operator fun invoke(): DeepLinkAction {
        val screenBuilders = listOf(userProfileNavigationBuilder.invoke())
        return DeepLinkAction.ScreenBuilderNavigation(screens = screenBuilders)
    }
}

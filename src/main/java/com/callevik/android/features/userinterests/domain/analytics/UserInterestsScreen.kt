/*
 * Screens tracked in the user-interests flow; each is a singleton that passes its screen id to the
 * superclass and reports no parameters.
 */
package com.callevik.android.features.userinterests.domain.analytics

import com.callevik.android.analytics.Analytics

@Suppress("ClassName")
sealed class UserInterestsScreen(override val id: String) : Analytics.Screen {
    override fun params(): List<com.callevik.android.analytics.analytics.Param> = emptyList()

    data object OnboardingInterests : UserInterestsScreen("OnboardingInterests")
    data object HomeFeedInterests : UserInterestsScreen("HomeFeedInterests")
    /**
     * The id is UserProfileInterests, not the object name.
     */
    data object UserProfile : UserInterestsScreen("UserProfileInterests")
}

/*
 * Specializes the shared interests fragment for profile screens by reporting the USER_PROFILE
 * entry point. Whether the user closes the screen or saves their interests successfully, it simply
 * navigates back. The companion's screenBuilder creates this screen tagged with the profile
 * analytics category.
 */
package com.callevik.android.features.userinterests.presentation.fragment

import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder

/**
 * Adapts [UserInterestsFragment] to be used in Profile related screens.
 */
internal class UserProfileInterestsFragment : UserInterestsFragment() {

    override val entryPoint = UserInterestsEntryPoint.USER_PROFILE

    override val userInterestsFragmentListener = object : UserInterestsFragmentListener {
        override fun close() {
            onBackPressed()
        }

        override fun closeAfterInterestsSuccessfullySaved() {
            onBackPressed()
        }
    }

    companion object {
        fun screenBuilder() = ScreenBuilder(UserProfileInterestsFragment::class.java)
            .setAnalyticsCategory(AnalyticsCategory.PROFILE)
    }
}

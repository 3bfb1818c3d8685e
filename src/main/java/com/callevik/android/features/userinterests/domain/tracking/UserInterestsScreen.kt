/*
 * Analytics screen identifiers for the user-interests flow, currently only the onboarding
 * interests screen.
 */
package com.callevik.android.features.userinterests.domain.tracking

import com.callevik.android.analytics.Analytics

sealed class UserInterestsScreen : Analytics.Screen {
    object OnboardingInterests : UserInterestsScreen() {
        override val id = "OnboardingInterests"
    }
}

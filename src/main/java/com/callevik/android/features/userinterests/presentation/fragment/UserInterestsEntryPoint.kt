/*
 * Lists the places the user-interests screen can be opened from.
 */
package com.callevik.android.features.userinterests.presentation.fragment

enum class UserInterestsEntryPoint {
    TRUE_FEED,
    ONBOARDING,
    USER_PROFILE
}

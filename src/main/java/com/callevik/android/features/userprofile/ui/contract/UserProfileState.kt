package com.callevik.android.features.userprofile.ui.contract

import com.callevik.android.shared.presentation.State

/**
 * UI state for the user profile screen
 * Location and interests are kept in separate states
 */
public data class UserProfileState(
    val currentLocationState: CurrentLocationState,
    val userInterestsState: UserInterestsState,
) : State

/*
 * Tracks whether a follow happened since the last check, as a one-shot boolean that trackFollow
 * sets and the query returns and resets.
 */
package com.callevik.attendee.legacy.onboarding

import javax.inject.Inject

internal class OnboardingFollowUsedFlag @Inject constructor() {
    private var _userFollowedAtLeastOnce: Boolean = false

    fun trackFollow() {
        _userFollowedAtLeastOnce = true
    }

    // Reading the flag also clears it.
    fun hasUserFollowedAtLeastOnce(): Boolean {
        val followedOnce = _userFollowedAtLeastOnce
        _userFollowedAtLeastOnce = false
        return followedOnce
    }
}

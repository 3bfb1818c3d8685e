package com.callevik.shared.user.domain.model

import com.callevik.android.analytics.User
import com.callevik.legacy.models.common.UserProfile

/**
 * Whether someone is logged in, and with which profile.
 */
sealed class UserState {
    object Guest : UserState()

    data class LoggedIn(val profile: UserProfile) : UserState()
}

/**
 * The profile as the Develytics user: its id (empty when the profile has none) and email.
 */
fun UserProfile.toDevelyticsUser(): User = User(id = id ?: "", email = email)

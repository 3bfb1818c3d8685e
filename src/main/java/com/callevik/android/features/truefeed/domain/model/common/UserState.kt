/*
 * Either a guest or a logged-in user whose profile is private to the class.
 */
package com.callevik.android.features.truefeed.domain.model.common

sealed class UserState {
    object Guest : UserState()
    data class LoggedIn(private val profile: UserProfile) : UserState()
}

package com.callevik.android.features.userprofile.domain.model

/**
 * All possible errors that can occur when handling user interests.
 */
enum class UserInterestsError {
    /** A network connection error occurred. */
    NETWORK_CONNECTION,

    /** Any other error. */
    UNKNOWN
}

package com.callevik.legacy.common.eventbus

/**
 * Indicates that the state of the user has changed significantly,
 * e.g. user has signed in or out.
 */
class UserStateChange(
    val isSignificant: Boolean
)

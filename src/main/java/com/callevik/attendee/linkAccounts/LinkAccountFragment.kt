package com.callevik.attendee.linkAccounts

/**
 * Key under which the user profile is stored.
 */
private const val USER_PROFILE = "UserProfile"

package com.callevik.android.features.truefeed.domain.model.common

/**
 * The signed-in user as the feed knows them: the name it greets (written from its callers).
 */
data class UserProfile(val displayName: String)

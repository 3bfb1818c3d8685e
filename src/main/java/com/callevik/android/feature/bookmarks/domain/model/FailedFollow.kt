/*
 * Saved user state for a profile whose follow failed, keeping the NetworkFailure privately.
 */
package com.callevik.android.feature.bookmarks.domain.model

import com.callevik.android.language.core.errors.NetworkFailure

class FailedFollow(
    id: String,
    @Suppress("UnusedPrivateMember") private val error: NetworkFailure
) : SavedStateUser(profileId = id)

/*
 * Outcome event for an unfollow that failed, keeping the profile id and the failure.
 */
package com.callevik.android.feature.bookmarks.domain.model

import com.callevik.android.language.core.errors.NetworkFailure

class FailedUnfollow(id: String, private val error: NetworkFailure) : SavedStateUser(id)

/*
 * Saved state for event ids whose dislike failed, holding the NetworkFailure privately.
 */
package com.callevik.android.feature.bookmarks.domain.model

import com.callevik.android.language.core.errors.NetworkFailure

class FailedDislike(
    ids: List<String>,
    @Suppress("UnusedPrivateMember") private val error: NetworkFailure
) : SavedState(ids = ids)

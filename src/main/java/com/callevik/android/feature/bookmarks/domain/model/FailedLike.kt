/*
 * Outcome event for a like request that failed, keeping the request ids and the failure.
 */
package com.callevik.android.feature.bookmarks.domain.model

import com.callevik.android.language.core.errors.NetworkFailure

class FailedLike(ids: List<String>, private val error: NetworkFailure) : SavedState(ids)

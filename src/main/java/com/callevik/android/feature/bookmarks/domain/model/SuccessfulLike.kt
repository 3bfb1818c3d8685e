/*
 * Outcome event for a like request that succeeded, holding only the request ids.
 */
package com.callevik.android.feature.bookmarks.domain.model

class SuccessfulLike(ids: List<String>) : SavedState(ids)

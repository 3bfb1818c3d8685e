/*
 * Outcome event for a dislike request that succeeded, holding only the request ids.
 */
package com.callevik.android.feature.bookmarks.domain.model

class SuccessfulDislike(ids: List<String>) : SavedState(ids)

/*
 * Sealed base for like and dislike outcome events, each carrying the ids that were sent.
 */
package com.callevik.android.feature.bookmarks.domain.model

sealed class SavedState(val ids: List<String>)

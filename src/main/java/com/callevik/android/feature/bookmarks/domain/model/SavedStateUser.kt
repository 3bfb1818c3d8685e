/*
 * Sealed base for follow and unfollow outcome events, each keyed by a single profile id.
 */
package com.callevik.android.feature.bookmarks.domain.model

sealed class SavedStateUser(val profileId: String)

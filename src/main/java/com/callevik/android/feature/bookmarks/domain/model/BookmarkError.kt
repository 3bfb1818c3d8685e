/*
 * Closed set of bookmark failures, with an unauthenticated user as the only case.
 */
package com.callevik.android.feature.bookmarks.domain.model

sealed class BookmarkError {
    object UnauthenticatedUser : BookmarkError()
}

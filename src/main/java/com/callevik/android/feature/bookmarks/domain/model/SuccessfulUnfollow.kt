/*
 * Unfollow success event; its id is stored on SavedStateUser as profileId.
 */
package com.callevik.android.feature.bookmarks.domain.model

class SuccessfulUnfollow(
    id: String
) : SavedStateUser(id)
